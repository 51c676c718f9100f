/*
 * Runs the full application with its security chain and checks that both a data request and a
 * login request stop at the licence check with 503.
 */
package de.torrono.blineserver;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.webmvc.test.autoconfigure.AutoConfigureMockMvc;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole program against the stand-in database, which has no licence: every request, login
 * included, ends in the licence check's 503.
 */
@SpringBootTest
@AutoConfigureMockMvc
class BlineserverApplicationTest {

    @Autowired
    MockMvc mockMvc;

    @Test
    void everyRequestThroughTheSecurityChainGetsTheLicence503() throws Exception {
        // The answer must be a problem+json body whose detail field carries the licence message,
        // not just a bare status.
        mockMvc.perform(get("/api/customer"))
                .andExpect(status().isServiceUnavailable())
                .andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_PROBLEM_JSON))
                .andExpect(jsonPath("$.detail").value("GDI Vision license is not valid or has expired"));
        // Login gets the same 503, so even the authentication endpoint is not reachable without a
        // valid licence.
        mockMvc.perform(post("/api/auth/login").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"username\":\"a\",\"password\":\"b\"}"))
                .andExpect(status().isServiceUnavailable());
    }
}

/*
 * Tests login, token registration, the JWT filter and the problem-detail error handlers, using
 * users inserted directly into BEDIENER. A successful login returns a token whose id is stored in
 * VALID_TOKENS. The filter is then run by hand and fills SecurityContextHolder, which is why the
 * context is cleared before each filter run and after each test. Once the user's rows are purged,
 * the same token stops authenticating, and the entry point reports this as a 401.
 */
package de.torrono.blineserver.web.auth;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.torrono.blineserver.BehindLicenceTest;
import de.torrono.blineserver.security.filter.JwtAuthenticationFilter;
import de.torrono.blineserver.security.problem.ProblemDetailAccessDeniedHandler;
import de.torrono.blineserver.security.problem.ProblemDetailAuthEntryPoint;
import de.torrono.blineserver.security.provider.JwtTokenProvider;
import de.torrono.blineserver.security.service.TokenWhitelistService;
import de.torrono.core.crypt.GDICrypt;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;

import tools.jackson.databind.json.JsonMapper;

class AuthControllerTest extends BehindLicenceTest {

    @Autowired
    JwtTokenProvider tokenProvider;
    @Autowired
    JwtAuthenticationFilter jwtFilter;
    @Autowired
    TokenWhitelistService whitelist;
    @Autowired
    ProblemDetailAuthEntryPoint entryPoint;
    @Autowired
    ProblemDetailAccessDeniedHandler accessDeniedHandler;

    @AfterEach
    void clearContext() {
        SecurityContextHolder.clearContext();
    }

    /**
     * The suffix is a random number below 36^4 written in base 36, so it has one to four
     * characters: 0 gives "u0", and 36^4 − 1 gives "uzzzz". The password is always "geheim",
     * stored through GDICrypt.xorCrypt, and webAccess goes into WEBZUGRIFF.
     */
    private String user(String webAccess) {
        // BEDNAME holds five characters, like the audit columns it ends up in.
        String name = "u" + Long.toString(ThreadLocalRandom.current().nextLong(36L * 36 * 36 * 36), 36);
        jdbc.sql("INSERT INTO BEDIENER (BEDNAME, BEDPASS, WEBZUGRIFF) VALUES (?, ?, ?)")
                .params(name, GDICrypt.xorCrypt("geheim"), webAccess).update();
        return name;
    }

    private org.springframework.test.web.servlet.ResultActions login(String username, String password) throws Exception {
        return mockMvc.perform(post("/api/auth/login").contentType(MediaType.APPLICATION_JSON)
                .content("{\"username\":\"%s\",\"password\":\"%s\"}".formatted(username, password)));
    }

    private int tokenRows(String username) {
        return jdbc.sql("SELECT COUNT(*) FROM VALID_TOKENS WHERE USERNAME = ?").param(username).query(Integer.class).single();
    }

    private MockHttpServletRequest filter(String token) throws Exception {
        var request = new MockHttpServletRequest("GET", "/api/customer");
        // Set explicitly because a mock request does not derive the servlet path from its URI.
        request.setServletPath("/api/customer");
        request.addHeader("Authorization", "Bearer " + token);
        // Clearing first means that any authentication present afterwards was set by this filter
        // run. The request is returned so the entry point can be called with the same request.
        SecurityContextHolder.clearContext();
        jwtFilter.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
        return request;
    }

    @Test
    void loginIssuesRegisteredTokenThatAuthenticatesUntilRevoked() throws Exception {
        String name = user("J");

        String body = login(name, "geheim").andExpect(status().isOk())
                .andExpect(jsonPath("$.tokenType").value("Bearer"))
                .andExpect(jsonPath("$.expiresIn").value(3600))
                .andReturn().getResponse().getContentAsString();
        String token = new JsonMapper().readTree(body).get("token").asString();
        // The token's id (jti) is the key of its VALID_TOKENS row, and that row must name the
        // user.
        String jti = tokenProvider.parseToken(token).getId();
        assertThat(jdbc.sql("SELECT USERNAME FROM VALID_TOKENS WHERE JTI = ?").param(jti).query(String.class).single())
                .isEqualTo(name);

        filter(token);
        var authentication = SecurityContextHolder.getContext().getAuthentication();
        assertThat(authentication.getName()).isEqualTo(name);
        assertThat(authentication.getAuthorities()).extracting(Object::toString).containsExactly("ROLE_USER");

        // Purging the user's rows revokes the token even though the token string itself is
        // unchanged.
        whitelist.purgeByUsername(name);
        var revoked = filter(token);
        assertThat(SecurityContextHolder.getContext().getAuthentication()).isNull();
        var response = new MockHttpServletResponse();
        // Given the request the filter just rejected, the entry point must answer 401 and mention
        // the revocation.
        entryPoint.commence(revoked, response, new InsufficientAuthenticationException("x"));
        assertThat(response.getStatus()).isEqualTo(401);
        assertThat(response.getContentAsString()).contains("Token has been revoked or is unknown");
    }

    @Test
    void wrongPasswordNoWebAccessAndBlankFieldsAreRefused() throws Exception {
        String withAccess = user("J");
        String withoutAccess = user("N");

        login(withAccess, "falsch").andExpect(status().isUnauthorized());
        // "nobod" has five characters like the generated names but no BEDIENER row, and it gets
        // the same 401 as a wrong password.
        login("nobod", "geheim").andExpect(status().isUnauthorized());
        // A user without web access gets 403 even with the right password, and no token row is
        // written for that user.
        login(withoutAccess, "geheim").andExpect(status().isForbidden());
        assertThat(tokenRows(withoutAccess)).isZero();
        // A blank password or an empty username gives 400, and none of these failed attempts
        // registered a token.
        login(withAccess, " ").andExpect(status().isBadRequest());
        login("", "geheim").andExpect(status().isBadRequest());
        assertThat(tokenRows(withAccess)).isZero();
    }

    @Test
    void accessDeniedIsA403ProblemDetail() throws Exception {
        var response = new MockHttpServletResponse();

        // Called directly, without MockMvc, so that only the handler's own response is checked.
        accessDeniedHandler.handle(new MockHttpServletRequest(), response, new AccessDeniedException("no"));

        assertThat(response.getStatus()).isEqualTo(403);
        assertThat(response.getContentType()).startsWith(MediaType.APPLICATION_PROBLEM_JSON_VALUE);
        assertThat(response.getContentAsString()).contains("\"status\":403");
    }
}

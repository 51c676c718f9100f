/*
 * Abstract base test for a KUNDEN/LIEFER controller, run against the application context that
 * BehindLicenceTest provides. Subclasses name the URL segment and key field, and optionally a
 * variant field. The single test creates a record, reads it back, finds it through a list filter
 * and updates it. It also expects 400 when the body's key differs from the path, 404 for an
 * unknown number, and the next create's Location to point at number + 1.
 */
package de.torrono.blineserver.web;

import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.torrono.blineserver.BehindLicenceTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import tools.jackson.databind.json.JsonMapper;

/**
 * The four jobs of a KUNDEN/LIEFER controller: create, get, list and update, with the variant's
 * own field where the mode has one.
 */
public abstract class MasterDataTest extends BehindLicenceTest {

    /** e.g. "customer" */
    protected abstract String path();

    /** e.g. "kundennr" */
    protected abstract String key();

    /** A field only the variant's DTO has (set to 5 on create), or null for the standard mode. */
    protected String variantField() {
        return null;
    }

    /**
     * Posts the given JSON to /api/{path} and leaves the status checks to the caller.
     */
    protected ResultActions create(String json) throws Exception {
        return mockMvc.perform(post("/api/" + path()).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Requires 201 and returns the key field from the created record's body.
     */
    protected int createdNumber(String json) throws Exception {
        String body = create(json).andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
        return new JsonMapper().readTree(body).get(key()).asInt();
    }

    @Test
    void createGetListAndUpdate() throws Exception {
        // A name from unique, so the name1[eq] filter below matches this record alone.
        String name = unique("Muster ");
        // For a variant field, appends ", "<field>": 5" inside the JSON object. The standard mode
        // appends nothing.
        String variant = variantField() == null ? "" : ", \"" + variantField() + "\": 5";
        String body = create("{\"adressnr\": 0, \"name1\": \"%s\", \"ort\": \"Köln\"%s}".formatted(name, variant))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.name1").value(name))
                .andReturn().getResponse().getContentAsString();
        int number = new JsonMapper().readTree(body).get(key()).asInt();

        var found = mockMvc.perform(get("/api/" + path() + "/" + number))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$." + key()).value(number))
                .andExpect(jsonPath("$.ort").value("Köln"));
        if (variantField() != null) {
            found.andExpect(jsonPath("$." + variantField()).value(5));
        }

        // Filters on the exact name, sorts descending by key through the "-" prefix, and expects
        // exactly one row in a page of 5.
        mockMvc.perform(get("/api/" + path()).param("name1[eq]", name).param("sort", "-" + key())
                        .param("pageSize", "5"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0]." + key()).value(number));

        mockMvc.perform(put("/api/" + path() + "/" + number).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"%s\": %d, \"name1\": \"%s\", \"ort\": \"Bonn\"}".formatted(key(), number, name)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.ort").value("Bonn"));
        // The body's key, number + 1, differs from the number in the path, which must give 400.
        mockMvc.perform(put("/api/" + path() + "/" + number).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"%s\": %d, \"name1\": \"x\"}".formatted(key(), number + 1)))
                .andExpect(status().isBadRequest());
        // 999999 must not exist as a number, so this expects 404.
        mockMvc.perform(get("/api/" + path() + "/999999"))
                .andExpect(status().isNotFound());
        // An empty body is posted and only its Location is checked. It must end in number + 1, so
        // numbers are assigned one after another, and no other create may hit the table in
        // between.
        mockMvc.perform(post("/api/" + path()).contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(header().string("Location", endsWith("/api/" + path() + "/" + (number + 1))));
    }
}

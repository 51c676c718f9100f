/*
 * Inserts three document heads of a fresh kind through JDBC, then checks the document head API
 * through MockMvc: a filtered, sorted and paged list, a get by type, kind and number, a 404 for a
 * missing number and a 400 for an unknown filter field. Subclasses change only the Spring
 * properties and variantField, whose column is set to 7 and must show in the found head.
 */
package de.torrono.blineserver.web.document;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.torrono.blineserver.BehindLicenceTest;

import org.junit.jupiter.api.Test;

/** The document head list and get; subclasses run the same in the radius and points modes. */
class DocumentHeadControllerTest extends BehindLicenceTest {

    /** A BELEG column only the mode's DTO shows (stored as 7), or null for the standard mode. */
    protected String variantField() {
        return null;
    }

    @Test
    void listAndGetDocumentHeads() throws Exception {
        // The kind is unique per run so the belegart filter sees only these three rows: nanoTime
        // modulo 1,000,000 in base 36, for example 123456 gives "K2n9c".
        String kind = "K" + Long.toString(System.nanoTime() % 1_000_000, 36);
        for (int nr = 1; nr <= 3; nr++) {
            jdbc.sql("INSERT INTO BELEG (BELEGTYP, BELEGART, BELEGNR, NAME1) VALUES ('V', ?, ?, ?)")
                    .params(kind, nr, "Kopf " + nr).update();
        }
        if (variantField() != null) {
            jdbc.sql("UPDATE BELEG SET " + variantField().toUpperCase() + " = 7 WHERE BELEGART = ?").param(kind).update();
        }

        // Three rows with a page size of 2 give 2 pages, and sorting on -belegnr puts number 3
        // first.
        mockMvc.perform(get("/api/document/head").param("belegart[eq]", kind).param("sort", "-belegnr").param("pageSize", "2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.totalCount").value(3))
                .andExpect(jsonPath("$.totalPages").value(2))
                .andExpect(jsonPath("$.data[0].documentNumber").value(3));
        var found = mockMvc.perform(get("/api/document/head/documentType/V/documentKind/" + kind + "/documentNumber/2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.name1").value("Kopf 2"));
        if (variantField() != null) {
            found.andExpect(jsonPath("$." + variantField()).value(7));
        }
        // Number 4 was never inserted, so the head lookup must answer 404.
        mockMvc.perform(get("/api/document/head/documentType/V/documentKind/" + kind + "/documentNumber/4"))
                .andExpect(status().isNotFound());
        mockMvc.perform(get("/api/document/head").param("gibtsnicht[eq]", "1")).andExpect(status().isBadRequest());
    }
}

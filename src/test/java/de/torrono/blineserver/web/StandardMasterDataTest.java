/*
 * Shared tests for master-data controllers whose records are numbered from a GDIDEF range; each
 * subclass supplies the range, while path(), key(), create() and createdNumber() come from
 * MasterDataTest. One test covers creation: a linked address overrides the posted name, an unknown
 * address is refused, and an exhausted number range is refused. The other test checks that the
 * list endpoint rejects bad query parameters.
 */
package de.torrono.blineserver.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * The creation rules of the insert procedure and the list's parameter checks, for a standard
 * KUNDEN/LIEFER controller.
 */
public abstract class StandardMasterDataTest extends MasterDataTest {

    /** The GDIDEF number range, e.g. "KUNDEN". */
    protected abstract String numberRange();

    @Test
    void linkedAddressIsCopiedUnknownAddressAndFullRangeAre422() throws Exception {
        // Draws a fresh number from the generator, so the inserted address row cannot clash with
        // rows left by earlier runs.
        int adressnr = jdbc.sql("SELECT NEXT VALUE FOR GEN_ADRESSNR FROM RDB$DATABASE").query(Integer.class).single();
        jdbc.sql("INSERT INTO CM_ADRESSEN (ADRESSNR, LFDNR, NAME1, ORT) VALUES (?, 0, 'Adresse GmbH', 'Ulm')")
                .param(adressnr).update();

        // The posted name1 does not survive; the read-back expects the linked address's name and
        // town instead.
        int number = createdNumber("{\"adressnr\": %d, \"name1\": \"ignoriert\"}".formatted(adressnr));
        mockMvc.perform(get("/api/" + path() + "/" + number))
                .andExpect(jsonPath("$.adressnr").value(adressnr))
                .andExpect(jsonPath("$.name1").value("Adresse GmbH"))
                .andExpect(jsonPath("$.ort").value("Ulm"));

        create("{\"adressnr\": 999999}")
                .andExpect(status().isUnprocessableContent())
                .andExpect(jsonPath("$.errors[0].field").value("adressnr"));

        // The last issued number is saved so the finally block can restore it. Setting NRLETZT to
        // NRBIS leaves no free number, and without the restore later tests on the same range would
        // fail.
        int last = jdbc.sql("SELECT NRLETZT FROM GDIDEF WHERE SATZART = ?").param(numberRange()).query(Integer.class).single();
        jdbc.sql("UPDATE GDIDEF SET NRLETZT = NRBIS WHERE SATZART = ?").param(numberRange()).update();
        try {
            create("{\"adressnr\": 0}")
                    .andExpect(status().isUnprocessableContent())
                    .andExpect(jsonPath("$.errors[0].field").value(key()));
        } finally {
            jdbc.sql("UPDATE GDIDEF SET NRLETZT = ? WHERE SATZART = ?").params(last, numberRange()).update();
        }
    }

    @Test
    void unknownFilterOrSortFieldIs400() throws Exception {
        mockMvc.perform(get("/api/" + path()).param("gibtsnicht[eq]", "1")).andExpect(status().isBadRequest());
        mockMvc.perform(get("/api/" + path()).param("sort", "-gibtsnicht")).andExpect(status().isBadRequest());
        // A pageSize of 101 is refused with 400, just like the unknown field names.
        mockMvc.perform(get("/api/" + path()).param("pageSize", "101")).andExpect(status().isBadRequest());
    }
}

/*
 * Tests creating, reading, updating and deleting sales (V) and purchase (E) documents with
 * positions. Before each test, masterData() ensures that branch 1 exists and creates a new
 * customer through the insert procedure and a new article with 5 units in stock, so every test
 * starts from the same stock. createSales() posts an RE document with two positions and returns
 * its number. The other tests read that document back, change it or remove a position, and check
 * the totals the server recomputes.
 */
package de.torrono.blineserver.web.document;

import static org.hamcrest.Matchers.closeTo;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.torrono.blineserver.BehindLicenceTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import tools.jackson.databind.json.JsonMapper;

class DocumentFullControllerTest extends BehindLicenceTest {

    /**
     * The prefix that every document route below extends with type, kind and optionally number.
     */
    private static final String DOCS = "/api/document/documentType/";

    private int kunde;
    private String artikel;

    /** A customer or supplier made by the insert procedure, named as given. */
    private int partner(String table, String name) {
        // The procedure returns the new number. The UPDATE uses KUNDENNR for KUNDEN and LIEFERNR
        // for any other table.
        int nr = jdbc.sql("EXECUTE PROCEDURE GDI_" + table + "_INSERT(0, 1)").query(Integer.class).single();
        jdbc.sql("UPDATE " + table + " SET NAME1 = ? WHERE " + (table.equals("KUNDEN") ? "KUNDENNR" : "LIEFERNR") + " = ?")
                .params(name, nr).update();
        return nr;
    }

    @BeforeEach
    void masterData() {
        // UPDATE OR INSERT with MATCHING keeps this step rerunnable when branch 1 already exists.
        jdbc.sql("UPDATE OR INSERT INTO FILIALE (FILIALE, BEZEICHNUNG, KZBEWEG) VALUES (1, 'Zentrale', '1') MATCHING (FILIALE)")
                .update();
        kunde = partner("KUNDEN", "Kunde Eins");
        artikel = unique("D-");
        // Positions without epreis are expected to cost 10 each, matching KB_AKT. The ARTLAGER row
        // below puts 5 units in branch 1 for the stock check.
        jdbc.sql("INSERT INTO ARTIKEL (ARTIKELNR, KB_AKT, KZLAGER) VALUES (?, 10, 'J')").param(artikel).update();
        jdbc.sql("INSERT INTO ARTLAGER (ARTIKELNR, FILIALE, BESTAND) VALUES (?, 1, 5)").param(artikel).update();
    }

    private ResultActions send(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request,
            String json) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * The first position takes the article's price. The second costs 4.5 less 10 %, which is 4.05.
     * With firstQuantity 2, the net is 2 × 10 + 4.05 = 24.05.
     */
    private String positions(double firstQuantity) {
        return """
                [{"artikelnr": "%s", "menge": %s, "filiale": 1},
                 {"artikelnr": "%s", "menge": 1, "epreis": 4.5, "rabatt": 10, "filiale": 1}]"""
                .formatted(artikel, firstQuantity, artikel);
    }

    /**
     * Sells 3 of the 5 units in stock, so creation passes the stock check.
     */
    private int createSales() throws Exception {
        String body = send(post(DOCS + "V/documentKind/RE"),
                        "{\"adressnr\": %d, \"filiale\": 1, \"positions\": %s}".formatted(kunde, positions(2)))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.refKundenName").value("Kunde Eins"))
                .andExpect(jsonPath("$.positions.length()").value(2))
                .andExpect(jsonPath("$.netto").value(closeTo(24.05, 0.001)))
                .andReturn().getResponse().getContentAsString();
        return new JsonMapper().readTree(body).get("documentNumber").asInt();
    }

    @Test
    void salesAndPurchaseDocumentsAreCreatedWithPositionsAndTotals() throws Exception {
        int nr = createSales();
        mockMvc.perform(get(DOCS + "V/documentKind/RE/documentNumber/" + nr))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.adressnr").value(kunde))
                .andExpect(jsonPath("$.positions[0].positionNumber").value(1))
                .andExpect(jsonPath("$.positions[0].gesamt").value(closeTo(20, 0.001)))
                .andExpect(jsonPath("$.positions[1].gesamt").value(closeTo(4.05, 0.001)));

        int lieferant = partner("LIEFER", "Lieferant Eins");
        // 50 units at 10 each give the expected net of 500. The purchase document is created even
        // though only 5 units are held.
        send(post(DOCS + "E/documentKind/BE"),
                        "{\"adressnr\": %d, \"filiale\": 1, \"positions\": [{\"artikelnr\": \"%s\", \"menge\": 50, \"filiale\": 1}]}"
                                .formatted(lieferant, artikel))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.adressnr").value(lieferant))
                .andExpect(jsonPath("$.netto").value(closeTo(500, 0.001)));

        mockMvc.perform(get(DOCS + "V/documentKind/RE/documentNumber/999999")).andExpect(status().isNotFound());
    }

    @Test
    void createIsRefusedForUnknownPartnerTypeRangeOrMissingStock() throws Exception {
        // An unknown partner gives 422, a customer on a purchase document gives 422, the unknown
        // type X gives 400, a missing adressnr gives 400, and a kind without a number range gives
        // 422.
        send(post(DOCS + "V/documentKind/RE"), "{\"adressnr\": 999999}").andExpect(status().isUnprocessableContent());
        send(post(DOCS + "E/documentKind/BE"), "{\"adressnr\": %d}".formatted(kunde)).andExpect(status().isUnprocessableContent());
        send(post(DOCS + "X/documentKind/RE"), "{\"adressnr\": %d}".formatted(kunde)).andExpect(status().isBadRequest());
        send(post(DOCS + "V/documentKind/RE"), "{\"filiale\": 1}").andExpect(status().isBadRequest());
        send(post(DOCS + "V/documentKind/XX"), "{\"adressnr\": %d}".formatted(kunde))
                .andExpect(status().isUnprocessableContent())
                .andExpect(jsonPath("$.detail").value(org.hamcrest.Matchers.containsString("No number range")));

        // 7 units against a stock of 5 leave −2, so the error names menge and suggests the 5 units
        // that are available.
        send(post(DOCS + "V/documentKind/RE"),
                        "{\"adressnr\": %d, \"positions\": [{\"artikelnr\": \"%s\", \"menge\": 7, \"filiale\": 1}]}".formatted(kunde, artikel))
                .andExpect(status().isUnprocessableContent())
                .andExpect(jsonPath("$.errors[0].field").value("menge"))
                .andExpect(jsonPath("$.currentStock").value(5.0))
                .andExpect(jsonPath("$.projectedStock").value(-2.0))
                .andExpect(jsonPath("$.suggestedMenge").value(5.0));

        // A SEPA debit needs the customer's IBAN.
        send(post(DOCS + "V/documentKind/RE"), "{\"adressnr\": %d, \"kzsepa\": true}".formatted(kunde))
                .andExpect(status().isUnprocessableContent())
                .andExpect(jsonPath("$.detail").value(org.hamcrest.Matchers.containsString("SEPA")));
        // With an IBAN and a default mandate on the customer, the same request succeeds and copies
        // the mandate id into the document.
        jdbc.sql("UPDATE KUNDEN SET IBANNR = 'DE02120300000000202051', VORGABEMANDAT = 'M-1' WHERE KUNDENNR = ?")
                .param(kunde).update();
        send(post(DOCS + "V/documentKind/RE"), "{\"adressnr\": %d, \"kzsepa\": true}".formatted(kunde))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.mandatsid").value("M-1"));
    }

    @Test
    void updateReplacesPositionsAndFollowsTheAddressChangeRules() throws Exception {
        int nr = createSales();
        String url = DOCS + "V/documentKind/RE/documentNumber/" + nr;

        // Only position 1 is sent, yet the net of 3 × 10 + 4.05 = 34.05 shows that position 2 is
        // kept.
        send(put(url), "{\"positions\": [{\"positionNumber\": 1, \"artikelnr\": \"%s\", \"menge\": 3, \"filiale\": 1}]}".formatted(artikel))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.positions[0].menge").value(3.0))
                .andExpect(jsonPath("$.netto").value(closeTo(34.05, 0.001)));

        int zweiter = partner("KUNDEN", "Kunde Zwei");
        // Changing the partner needs an explicit adressNrChangeMode. Without one the update gives
        // 422 naming that field, CONFIRM also gives 422 here, and KEEP_PRICES takes over the new
        // customer's name.
        send(put(url), "{\"adressnr\": %d}".formatted(zweiter))
                .andExpect(status().isUnprocessableContent())
                .andExpect(jsonPath("$.errors[0].field").value("adressNrChangeMode"));
        send(put(url + "?adressNrChangeMode=CONFIRM"), "{\"adressnr\": %d}".formatted(zweiter))
                .andExpect(status().isUnprocessableContent());
        send(put(url + "?adressNrChangeMode=KEEP_PRICES"), "{\"adressnr\": %d}".formatted(zweiter))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.adressnr").value(zweiter))
                .andExpect(jsonPath("$.name1").value("Kunde Zwei"))
                .andExpect(jsonPath("$.refKundenName").value("Kunde Zwei"));

        // Once the document is marked as printed, both updates and position deletes answer 409.
        jdbc.sql("UPDATE BELEG SET KZAUSDRUCK = 'J' WHERE BELEGTYP = 'V' AND BELEGART = 'RE' AND BELEGNR = ?").param(nr).update();
        send(put(url), "{\"bemerkung\": \"gedruckt\"}").andExpect(status().isConflict());
        mockMvc.perform(delete(url + "/position/1")).andExpect(status().isConflict());
    }

    @Test
    void deletingAPositionRecomputesTheTotals() throws Exception {
        int nr = createSales();
        String url = DOCS + "V/documentKind/RE/documentNumber/" + nr;

        // The remaining position keeps its number 2, and the net falls to its 4.05.
        mockMvc.perform(delete(url + "/position/1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.positions.length()").value(1))
                .andExpect(jsonPath("$.positions[0].positionNumber").value(2))
                .andExpect(jsonPath("$.netto").value(closeTo(4.05, 0.001)));
        // The deleted position number is gone, so deleting it again gives 404.
        mockMvc.perform(delete(url + "/position/1")).andExpect(status().isNotFound());
    }
}

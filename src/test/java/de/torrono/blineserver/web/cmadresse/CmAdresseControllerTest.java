/*
 * Tests the address endpoints, where one address number groups a main record (lfdnr 0) with
 * contacts numbered from 1. newAddress() creates a main record, reads the server-assigned adressnr
 * from the response and checks that it can be fetched. The tests then add contacts, list and
 * update them, probe key and field errors, and upload files through the generic blob and image
 * routes. Every test builds its own address under a unique name.
 */
package de.torrono.blineserver.web.cmadresse;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.torrono.blineserver.BehindLicenceTest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

import tools.jackson.databind.json.JsonMapper;

class CmAdresseControllerTest extends BehindLicenceTest {

    /**
     * Sends the given builder with a JSON content type and body; used for POST and PUT alike.
     */
    private ResultActions send(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request,
            String json) throws Exception {
        return mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private int newAddress(String name) throws Exception {
        // The main record is always created with lfdnr 0.
        String body = send(post("/api/address"), "{\"name1\": \"%s\", \"ort\": \"Ulm\"}".formatted(name))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.lfdnr").value(0))
                .andReturn().getResponse().getContentAsString();
        int adressnr = new JsonMapper().readTree(body).get("adressnr").asInt();
        mockMvc.perform(get("/api/address/" + adressnr)).andExpect(jsonPath("$.name1").value(name));
        return adressnr;
    }

    @Test
    void addressWithContactsCreateGetListAndUpdate() throws Exception {
        String name = unique("Firma ");
        int adressnr = newAddress(name);

        // Contacts get lfdnr in creation order: Erika gets 1 and Max gets 2.
        send(post("/api/address/" + adressnr + "/contacts"), "{\"adressnr\": %d, \"name1\": \"Erika\"}".formatted(adressnr))
                .andExpect(status().isCreated())
                .andExpect(header().string("Location", "/api/address/" + adressnr + "/lfdnr/1"));
        send(post("/api/address/" + adressnr + "/contacts"), "{\"adressnr\": %d, \"name1\": \"Max\"}".formatted(adressnr))
                .andExpect(jsonPath("$.lfdnr").value(2));
        mockMvc.perform(get("/api/address/" + adressnr + "/lfdnr/1")).andExpect(jsonPath("$.name1").value("Erika"));
        // The filter matches the main record and both contacts, so the total is 3. Sorting by
        // -lfdnr puts Max, with lfdnr 2, first.
        mockMvc.perform(get("/api/address").param("adressnr[eq]", "" + adressnr).param("sort", "-lfdnr"))
                .andExpect(jsonPath("$.totalCount").value(3))
                .andExpect(jsonPath("$.data[0].name1").value("Max"));

        // The main record is updated through the route without lfdnr, the contact through its
        // /lfdnr/1 route.
        send(put("/api/address/" + adressnr), "{\"adressnr\": %d, \"name1\": \"%s\", \"ort\": \"Bonn\"}".formatted(adressnr, name))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.ort").value("Bonn"));
        send(put("/api/address/" + adressnr + "/lfdnr/1"), "{\"adressnr\": %d, \"lfdnr\": 1, \"name1\": \"Erika M.\"}".formatted(adressnr))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.name1").value("Erika M."));
    }

    @Test
    void keyMismatchesUnknownKeysAndFieldsAreRefused() throws Exception {
        int adressnr = newAddress(unique("Firma "));

        // Path and body keys must agree. A body adressnr one higher than the path, or lfdnr 2
        // under /lfdnr/1, gives 400.
        send(put("/api/address/" + adressnr), "{\"adressnr\": %d}".formatted(adressnr + 1)).andExpect(status().isBadRequest());
        send(put("/api/address/" + adressnr + "/lfdnr/1"), "{\"adressnr\": %d, \"lfdnr\": 2}".formatted(adressnr))
                .andExpect(status().isBadRequest());
        // The server assigns the address number, so posting one gives 400. A contact for an
        // unknown address gives 422, while reading unknown keys gives 404.
        send(post("/api/address"), "{\"adressnr\": 5}").andExpect(status().isBadRequest());
        send(post("/api/address/999999/contacts"), "{\"adressnr\": 999999}").andExpect(status().isUnprocessableContent());
        mockMvc.perform(get("/api/address/999999")).andExpect(status().isNotFound());
        mockMvc.perform(get("/api/address/" + adressnr + "/lfdnr/9")).andExpect(status().isNotFound());
        mockMvc.perform(get("/api/address").param("gibtsnicht[eq]", "1")).andExpect(status().isBadRequest());
    }

    @Test
    void genericBlobUploadWritesTheMainRecord() throws Exception {
        int adressnr = newAddress(unique("Firma "));
        byte[] text = "Vertrag".getBytes(StandardCharsets.UTF_8);
        var file = new MockMultipartFile("file", "vertrag.txt", "text/plain", text);

        // The file is stored compressed and can be read through the address route and through
        // /lfdnr/0, so both routes reach the main record.
        mockMvc.perform(multipart(HttpMethod.PUT, "/api/address/" + adressnr + "/blob/anhang?compress=true").file(file))
                .andExpect(status().isNoContent());
        mockMvc.perform(get("/api/address/" + adressnr + "/blob/anhang")).andExpect(content().bytes(text));
        mockMvc.perform(get("/api/address/" + adressnr + "/lfdnr/0/blob/anhang")).andExpect(content().bytes(text));

        // The bild column cannot be written through the generic route (404), info is refused with
        // 400, and an unknown address gives 404.
        mockMvc.perform(multipart(HttpMethod.PUT, "/api/address/" + adressnr + "/blob/bild").file(file))
                .andExpect(status().isNotFound());
        mockMvc.perform(multipart(HttpMethod.PUT, "/api/address/" + adressnr + "/blob/info").file(file))
                .andExpect(status().isBadRequest());
        mockMvc.perform(multipart(HttpMethod.PUT, "/api/address/999999/blob/anhang").file(file))
                .andExpect(status().isNotFound());
    }

    @Test
    void imageUploadIsServedByBothBlobRoutes() throws Exception {
        int adressnr = newAddress(unique("Firma "));
        var out = new ByteArrayOutputStream();
        // Creates a 2×2 JPEG with ImageIO, so the server receives valid image data.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", out);
        byte[] jpeg = out.toByteArray();

        mockMvc.perform(multipart(HttpMethod.PUT, "/api/address/" + adressnr + "/lfdnr/0/image")
                        .file(new MockMultipartFile("file", "bild.jpg", "image/jpeg", jpeg)))
                .andExpect(status().isNoContent());
        // After the upload under /lfdnr/0/image, the main-record route and the /lfdnr/0 route both
        // serve the image with image/jpeg.
        mockMvc.perform(get("/api/address/" + adressnr + "/blob/bild"))
                .andExpect(status().isOk())
                .andExpect(content().contentType(MediaType.IMAGE_JPEG))
                .andExpect(content().bytes(jpeg));
        mockMvc.perform(get("/api/address/" + adressnr + "/lfdnr/0/blob/bild"))
                .andExpect(status().isOk())
                .andExpect(content().bytes(jpeg));

        // Non-image bytes sent as an image type give 415.
        mockMvc.perform(multipart(HttpMethod.PUT, "/api/address/" + adressnr + "/lfdnr/0/image")
                        .file(new MockMultipartFile("file", "x.png", "image/png", "kein Bild".getBytes(StandardCharsets.UTF_8))))
                .andExpect(status().isUnsupportedMediaType());
    }
}

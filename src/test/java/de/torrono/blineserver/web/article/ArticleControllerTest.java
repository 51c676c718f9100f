/*
 * CRUD, image upload and additional-field tests for the article endpoints, written once and rerun
 * by subclasses that switch on other product variants through Spring Boot properties.
 * variantField() is the hook: when it returns a name, newArticle() posts that field with the value
 * 5 and createGetListAndUpdate() expects it back. Tests that only fit the standard mode skip
 * themselves. Each test creates its own article under a unique number, so no test depends on
 * another.
 */
package de.torrono.blineserver.web.article;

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

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/** The ARTIKEL jobs; subclasses run the same for the radius and points controllers. */
class ArticleControllerTest extends BehindLicenceTest {

    /** A field only the variant's DTO has (set to "5" or 5 on create), or null for the standard mode. */
    protected String variantField() {
        return null;
    }

    protected String newArticle() throws Exception {
        String artikelnr = unique("A-");
        // With a variant field "x", this appends ', "x": 5' after suchname; in standard mode
        // nothing is added.
        String variant = variantField() == null ? "" : ", \"" + variantField() + "\": 5";
        mockMvc.perform(post("/api/article").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"artikelnr\": \"%s\", \"suchname\": \"Reifen\"%s}".formatted(artikelnr, variant)))
                .andExpect(status().isCreated())
                .andExpect(header().string("Location", "/api/article/" + artikelnr));
        return artikelnr;
    }

    private ResultActions upload(String url, String filename, String contentType, byte[] data) throws Exception {
        return mockMvc.perform(multipart(HttpMethod.PUT, url).file(new MockMultipartFile("file", filename, contentType, data)));
    }

    /**
     * Encodes a real 2×2 RGB PNG with ImageIO, so that the server's content checks see valid image
     * data.
     */
    private static byte[] png() throws Exception {
        var out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    void createGetListAndUpdate() throws Exception {
        String artikelnr = newArticle();

        var found = mockMvc.perform(get("/api/article/" + artikelnr))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.suchname").value("Reifen"));
        if (variantField() != null) {
            found.andExpect(jsonPath("$." + variantField()).value(5));
        }
        // The filter and sort parameters, used together, must still return this article on the
        // first data row.
        mockMvc.perform(get("/api/article").param("artikelnr[eq]", artikelnr).param("sort", "-suchname"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[0].artikelnr").value(artikelnr));
        mockMvc.perform(put("/api/article/" + artikelnr).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"artikelnr\": \"%s\", \"suchname\": \"Felge\"}".formatted(artikelnr)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.suchname").value("Felge"));
        // A body whose artikelnr differs from the path is refused with 400; the article is not
        // renamed.
        mockMvc.perform(put("/api/article/" + artikelnr).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"artikelnr\": \"anders\", \"suchname\": \"Felge\"}"))
                .andExpect(status().isBadRequest());
        mockMvc.perform(get("/api/article/gibtsnicht")).andExpect(status().isNotFound());
    }

    @Test
    void imageUploadIsStoredAndServedWithItsMediaType() throws Exception {
        String artikelnr = newArticle();
        byte[] image = png();

        // The image is uploaded through /image but read back through the generic blob route for
        // the bild column, served with the image's media type.
        upload("/api/article/" + artikelnr + "/image", "bild.png", "image/png", image)
                .andExpect(status().isNoContent());
        mockMvc.perform(get("/api/article/" + artikelnr + "/blob/bild"))
                .andExpect(status().isOk())
                .andExpect(content().contentType(MediaType.IMAGE_PNG))
                .andExpect(content().bytes(image));

        // Non-image bytes sent as image/png give 415. So does a genuine PNG declared as text/plain
        // with a .txt name.
        upload("/api/article/" + artikelnr + "/image", "bild.png", "image/png", "kein Bild".getBytes(StandardCharsets.UTF_8))
                .andExpect(status().isUnsupportedMediaType());
        upload("/api/article/" + artikelnr + "/image", "x.txt", "text/plain", image)
                .andExpect(status().isUnsupportedMediaType());
    }

    @Test
    void additionalFieldKeysAreWrittenWhateverTheirCase() throws Exception {
        // FARBE is a static field of the radius and points articles.
        Assumptions.assumeTrue(variantField() == null);
        String artikelnr = unique("A-");

        // The key is sent as "Farbe" and comes back as "farbe", on create and on update alike.
        mockMvc.perform(post("/api/article").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"artikelnr\": \"%s\", \"additionalFields\": {\"Farbe\": \"rot\"}}".formatted(artikelnr)))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.additionalFields.farbe").value("rot"));
        mockMvc.perform(put("/api/article/" + artikelnr).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"artikelnr\": \"%s\", \"additionalFields\": {\"Farbe\": \"blau\"}}".formatted(artikelnr)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.additionalFields.farbe").value("blau"));
    }
}

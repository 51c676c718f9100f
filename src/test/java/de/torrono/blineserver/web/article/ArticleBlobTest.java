/*
 * Exercises the generic blob routes of the article controller against ARTIKEL rows inserted
 * directly. It covers optional compression on upload, unpacking on download, and which columns and
 * keys are refused. upload() always sends the same small text file as the multipart part "file" in
 * a PUT.
 */
package de.torrono.blineserver.web.article;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import static org.assertj.core.api.Assertions.assertThat;

import de.torrono.blineserver.BehindLicenceTest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/** The generic blob endpoints of the ARTIKEL controllers. */
class ArticleBlobTest extends BehindLicenceTest {

    /**
     * Shared payload for the uploads; the round-trip test expects exactly these bytes back.
     */
    private final byte[] text = "Datenblatt".getBytes(StandardCharsets.UTF_8);

    private ResultActions upload(String url) throws Exception {
        return mockMvc.perform(multipart(HttpMethod.PUT, url).file(new MockMultipartFile("file", "a.txt", "text/plain", text)));
    }

    @Test
    void compressedUploadComesBackUnpacked() throws Exception {
        String artikelnr = unique("B-");
        jdbc.sql("INSERT INTO ARTIKEL (ARTIKELNR) VALUES (?)").param(artikelnr).update();

        // Before any upload, the empty column is reported as 404 rather than served as an empty
        // body.
        mockMvc.perform(get("/api/article/" + artikelnr + "/blob/anhang")).andExpect(status().isNotFound());
        upload("/api/article/" + artikelnr + "/blob/anhang?compress=true").andExpect(status().isNoContent());

        byte[] stored = jdbc.sql("SELECT ANHANG FROM ARTIKEL WHERE ARTIKELNR = ?").param(artikelnr).query(byte[].class).single();
        // The stored value opens with the two signature bytes of a ZIP archive, so the server
        // packed it. The GET below must still return the plain text.
        assertThat(stored).startsWith(0x50, 0x4b);
        mockMvc.perform(get("/api/article/" + artikelnr + "/blob/anhang"))
                .andExpect(status().isOk())
                .andExpect(content().bytes(text));
    }

    @Test
    void archiveWhoseEntryExceedsTheUnpackLimitComesBackAsStored() throws Exception {
        String artikelnr = unique("B-");
        jdbc.sql("INSERT INTO ARTIKEL (ARTIKELNR) VALUES (?)").param(artikelnr).update();
        var archive = new ByteArrayOutputStream();
        try (var zip = new ZipOutputStream(archive)) {
            zip.putNextEntry(new ZipEntry("gross.bin"));
            // The entry is 64 MiB of zeros plus one byte. The uploaded file is already an archive,
            // and no compress flag is set.
            zip.write(new byte[64 * 1024 * 1024 + 1]);
        }

        mockMvc.perform(multipart(HttpMethod.PUT, "/api/article/" + artikelnr + "/blob/anhang")
                        .file(new MockMultipartFile("file", "gross.zip", "application/zip", archive.toByteArray())))
                .andExpect(status().isNoContent());
        // Compared by length, so that a failure does not print 64 MiB.
        byte[] served = mockMvc.perform(get("/api/article/" + artikelnr + "/blob/anhang"))
                .andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        // The served body has the archive's own length, so the server returned the stored bytes
        // instead of unpacking the entry.
        assertThat(served.length).isEqualTo(archive.size());
    }

    @Test
    void bildUnknownColumnsAndUnknownArticlesAreRefused() throws Exception {
        String artikelnr = unique("B-");
        jdbc.sql("INSERT INTO ARTIKEL (ARTIKELNR) VALUES (?)").param(artikelnr).update();

        // The bild column cannot be written through the generic route (404). Unknown columns and
        // non-blob columns such as suchname give 400, and an unknown article gives 404.
        upload("/api/article/" + artikelnr + "/blob/bild").andExpect(status().isNotFound());
        upload("/api/article/" + artikelnr + "/blob/gibtsnicht").andExpect(status().isBadRequest());
        upload("/api/article/" + artikelnr + "/blob/suchname").andExpect(status().isBadRequest());
        upload("/api/article/gibtsnicht/blob/anhang").andExpect(status().isNotFound());
        // A GET on an unknown column answers 404, unlike the 400 given by the PUT above.
        mockMvc.perform(get("/api/article/" + artikelnr + "/blob/gibtsnicht")).andExpect(status().isNotFound());
    }
}

/*
 * Fetches the generated OpenAPI document and checks that it declares a bearer security scheme and
 * attaches it to a protected customer operation. It also checks that the document lists at least
 * one route from each controller: auth, customer, supplier, article, address and document. If a
 * controller were missing from the document, one of these path checks would fail.
 */
package de.torrono.blineserver.web.config;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import de.torrono.blineserver.BehindLicenceTest;

import org.junit.jupiter.api.Test;

class OpenApiTest extends BehindLicenceTest {

    @Test
    void describesTheLoadedControllersAndTheBearerScheme() throws Exception {
        mockMvc.perform(get("/v3/api-docs"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.components.securitySchemes.bearerAuth.scheme").value("bearer"))
                .andExpect(jsonPath("$.paths['/api/auth/login'].post").exists())
                .andExpect(jsonPath("$.paths['/api/customer'].post.security[0].bearerAuth").exists())
                .andExpect(jsonPath("$.paths['/api/supplier/{id}'].put").exists())
                .andExpect(jsonPath("$.paths['/api/article/{artikelnr}/image'].put").exists())
                .andExpect(jsonPath("$.paths['/api/address/{adressnr}/contacts'].post").exists())
                .andExpect(jsonPath("$.paths['/api/document/head'].get").exists())
                .andExpect(jsonPath("$.paths['/api/document/documentType/{documentType}/documentKind/{documentKind}'].post").exists());
    }
}

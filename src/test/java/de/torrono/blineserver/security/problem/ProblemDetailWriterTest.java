/*
 * Checks that ProblemDetailWriter.write sets the HTTP status, an application/problem+json content
 * type, and a JSON body. In that body, status and detail echo the arguments and title is the
 * status's reason phrase, such as Forbidden for 403.
 */
package de.torrono.blineserver.security.problem;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.mock.web.MockHttpServletResponse;

import tools.jackson.databind.json.JsonMapper;

class ProblemDetailWriterTest {

    @Test
    void writesStatusAndProblemJsonBody() throws Exception {
        var response = new MockHttpServletResponse();

        // The detail contains a non-ASCII dash, so an encoding mismatch between writing and
        // reading the bytes would make the detail check fail.
        new ProblemDetailWriter(new JsonMapper()).write(response, HttpStatus.FORBIDDEN, "nur lesen — kein Schreiben");

        assertThat(response.getStatus()).isEqualTo(403);
        // startsWith allows a charset parameter after the media type.
        assertThat(response.getContentType()).startsWith("application/problem+json");
        var body = new JsonMapper().readTree(response.getContentAsByteArray());
        assertThat(body.get("status").asInt()).isEqualTo(403);
        assertThat(body.get("title").asString()).isEqualTo("Forbidden");
        assertThat(body.get("detail").asString()).isEqualTo("nur lesen — kein Schreiben");
    }
}

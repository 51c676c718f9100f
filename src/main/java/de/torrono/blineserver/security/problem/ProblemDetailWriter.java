/*
 * Builds a ProblemDetail from an HTTP status and a detail text and writes it as JSON straight onto
 * the servlet response. The status, the problem+json content type and UTF-8 are set first.
 */
package de.torrono.blineserver.security.problem;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ProblemDetail;
import org.springframework.stereotype.Component;

import tools.jackson.databind.ObjectMapper;

/**
 * Writes a ProblemDetail body from a servlet filter, where no controller advice applies.
 */
@Component
@RequiredArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class ProblemDetailWriter {

    ObjectMapper objectMapper;

    public void write(final HttpServletResponse response, final HttpStatus status, final String detail)
            throws IOException {
        var pd = ProblemDetail.forStatusAndDetail(status, detail);
        // The title is the standard reason phrase, e.g. "Forbidden" for 403.
        pd.setTitle(status.getReasonPhrase());
        response.setStatus(status.value());
        response.setContentType(MediaType.APPLICATION_PROBLEM_JSON_VALUE);
        // The details contain non-ASCII characters such as the em dash.
        response.setCharacterEncoding(StandardCharsets.UTF_8);
        // The encoding must be set before getWriter is called, because the writer's charset is
        // fixed once it exists.
        objectMapper.writeValue(response.getWriter(), pd);
    }

}

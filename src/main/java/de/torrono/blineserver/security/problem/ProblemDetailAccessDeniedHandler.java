/*
 * Answers a request that Spring Security refuses for lack of permission with a 403 problem+json
 * body. Status, title, content type and serialization are left to ProblemDetailWriter.
 */
package de.torrono.blineserver.security.problem;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.springframework.http.HttpStatus;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.web.access.AccessDeniedHandler;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class ProblemDetailAccessDeniedHandler implements AccessDeniedHandler {

    ProblemDetailWriter problemDetailWriter;

    @Override
    public void handle(final HttpServletRequest request, final HttpServletResponse response,
            final AccessDeniedException accessDeniedException) throws IOException {
        // The exception and the request are not used, so every refusal carries the same detail
        // text.
        problemDetailWriter.write(response, HttpStatus.FORBIDDEN, "Access denied");
    }

}

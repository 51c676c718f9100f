/*
 * Answers requests rejected for missing or failed authentication with a 401 problem-detail JSON
 * body. Its detail is the text found on the request under JwtAuthenticationFilter.ERROR_ATTRIBUTE,
 * or a generic message when none is there.
 */
package de.torrono.blineserver.security.problem;

import de.torrono.blineserver.security.filter.JwtAuthenticationFilter;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ProblemDetail;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.stereotype.Component;

import tools.jackson.databind.ObjectMapper;

@Component
@RequiredArgsConstructor
@Slf4j
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class ProblemDetailAuthEntryPoint implements AuthenticationEntryPoint {

    ObjectMapper objectMapper;

    @Override
    public void commence(final HttpServletRequest request, final HttpServletResponse response,
            final AuthenticationException authException) throws IOException {
        var detail = (String) request.getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE);
        // When the attribute is absent the detail falls back to a fixed text, so the response body
        // always carries a detail.
        if (Objects.isNull(detail)) {
            detail = "Authentication required";
        }
        var pd = ProblemDetail.forStatusAndDetail(HttpStatus.UNAUTHORIZED, detail);
        pd.setTitle("Unauthorized");
        // The status and content type are set before the body is written, because they cannot
        // change once writing commits the response.
        response.setStatus(HttpStatus.UNAUTHORIZED.value());
        response.setContentType(MediaType.APPLICATION_PROBLEM_JSON_VALUE);
        objectMapper.writeValue(response.getWriter(), pd);
    }

}

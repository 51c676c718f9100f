/*
 * Rejects every request with 503 and a problem-detail body while SchemaGuardService reports the
 * schema as invalid, and otherwise passes it on unchanged. Requests to /error skip the filter, so
 * the error dispatch for a blocked or failed request is not blocked again.
 */
package de.torrono.blineserver.schema.filter;

import de.torrono.blineserver.schema.SchemaGuardService;
import de.torrono.blineserver.security.problem.ProblemDetailWriter;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Slf4j
@Component
@RequiredArgsConstructor
public class SchemaGuardFilter extends OncePerRequestFilter {

    private final SchemaGuardService schemaGuardService;
    private final ProblemDetailWriter problemDetailWriter;

    @Override
    protected void doFilterInternal(HttpServletRequest request,
                                    HttpServletResponse response,
                                    FilterChain filterChain)
            throws ServletException, IOException {

        // The flag is read on each request, so a later passing check unblocks requests without a
        // restart.
        if (!schemaGuardService.isSchemaValid()) {
            log.warn("Database schema is invalid — blocking request to {}", request.getServletPath());
            problemDetailWriter.write(response, HttpStatus.SERVICE_UNAVAILABLE,
                    "Database schema is outdated - reorganization required");
            // Returning without calling the chain ends the request here.
            return;
        }

        filterChain.doFilter(request, response);
    }

    @Override
    protected boolean shouldNotFilter(HttpServletRequest request) {
        return request.getServletPath().equals("/error");
    }
}

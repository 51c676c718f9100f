package de.torrono.blineserver.license.filter;

import de.torrono.blineserver.license.GdiLicenseService;
import de.torrono.blineserver.security.problem.ProblemDetailWriter;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Set;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Servlet filter that enforces GDI Vision license validity on every request.
 *
 * <p>Two layers of enforcement:</p>
 * <ol>
 *   <li><b>Hard block</b> – all requests are rejected with 503 when the license is not Vision-licensed.</li>
 *   <li><b>Read-only</b> – POST/PUT/DELETE/PATCH requests are rejected with 403 when the license is
 *       in read-only mode. Login is always allowed.</li>
 * </ol>
 *
 * <p>GET requests are never blocked in read-only mode.</p>
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class LicenseEnforcementFilter extends OncePerRequestFilter {

    /**
     * Compared exactly with the servlet path, so a trailing slash or different case is not exempt.
     * The exemption covers only the read-only check; login is still blocked when the license is
     * not Vision-licensed.
     */
    private static final String LOGIN_PATH = "/api/auth/login";
    /**
     * GET, HEAD and OPTIONS are not listed, so they pass even in read-only mode.
     */
    private static final Set<String> WRITE_METHODS = Set.of(
            HttpMethod.POST.name(), HttpMethod.PUT.name(),
            HttpMethod.DELETE.name(), HttpMethod.PATCH.name()
    );

    private final GdiLicenseService licenseService;
    private final ProblemDetailWriter problemDetailWriter;

    @Override
    protected void doFilterInternal(HttpServletRequest request,
                                    HttpServletResponse response,
                                    FilterChain filterChain)
            throws ServletException, IOException {

        // Layer 1: block if not Vision-licensed (all methods)
        if (!licenseService.isVisionLicensed()) {
            log.warn("Vision license is not valid — blocking request to {}", request.getServletPath());
            problemDetailWriter.write(response, HttpStatus.SERVICE_UNAVAILABLE,
                    "GDI Vision license is not valid or has expired");
            return;
        }

        // Layer 2: block write operations in read-only mode (login exempt)
        if (licenseService.isReadOnly()
                && WRITE_METHODS.contains(request.getMethod())
                && !LOGIN_PATH.equals(request.getServletPath())) {
            log.warn("Read-only license — blocking {} {}", request.getMethod(), request.getServletPath());
            problemDetailWriter.write(response, HttpStatus.FORBIDDEN,
                    "GDI license is read-only — write operations are not permitted");
            return;
        }

        // Reached only when licensed and the request is not a write, the license is writable, or
        // the path is login.
        filterChain.doFilter(request, response);
    }

    @Override
    protected boolean shouldNotFilter(HttpServletRequest request) {
        // Requests to /error skip both license checks.
        return request.getServletPath().equals("/error");
    }
}

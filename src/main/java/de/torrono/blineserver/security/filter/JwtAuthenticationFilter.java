/*
 * Turns the Authorization header into a Spring Security authentication, or notes why it could not,
 * and always hands the request on. The header must start with "Bearer ". The rest goes to
 * JwtTokenProvider for parsing and verification, and its jti is checked with
 * TokenWhitelistService. Only a listed token puts its subject and roles into the SecurityContext.
 * Requests to the public paths from SecurityConstants get no error note when they carry no token.
 */
package de.torrono.blineserver.security.filter;

import de.torrono.blineserver.security.SecurityConstants;
import de.torrono.blineserver.security.provider.JwtTokenProvider;
import de.torrono.blineserver.security.service.TokenWhitelistService;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpHeaders;
import org.springframework.http.server.PathContainer;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.pattern.PathPattern;
import org.springframework.web.util.pattern.PathPatternParser;

/**
 * Authenticates a request by its Bearer JWT. A token counts only while its signature and expiry
 * hold and its jti is listed in VALID_TOKENS. The filter never answers by itself: on a bad token
 * it leaves the reason in {@value #ERROR_ATTRIBUTE} and goes on unauthenticated, so the entry point
 * writes the 401 for protected paths while public paths still work.
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class JwtAuthenticationFilter extends OncePerRequestFilter {

    /**
     * Read by ProblemDetailAuthEntryPoint.
     */
    public static final String ERROR_ATTRIBUTE = "jwt_error_detail";
    private static final String BEARER_PREFIX = "Bearer ";
    private static final List<PathPattern> PUBLIC_PATTERNS = Arrays.stream(SecurityConstants.PUBLIC_ANT_PATTERNS)
            .map(PathPatternParser.defaultInstance::parse)
            .toList();

    private final JwtTokenProvider jwtTokenProvider;
    private final TokenWhitelistService tokenWhitelistService;

    @Override
    protected void doFilterInternal(HttpServletRequest request,
                                    HttpServletResponse response,
                                    FilterChain filterChain)
            throws ServletException, IOException {
        String header = request.getHeader(HttpHeaders.AUTHORIZATION);
        // The prefix check is case-sensitive and needs the space, so "bearer x" or "Basic x"
        // counts as no token at all.
        if (Objects.isNull(header) || !header.startsWith(BEARER_PREFIX)) {
            // Public paths need no token, so only protected ones learn why they end in 401.
            if (!isPublic(request)) {
                request.setAttribute(ERROR_ATTRIBUTE, "Missing Bearer token");
            }
            filterChain.doFilter(request, response);
            return;
        }

        try {
            // Drops the seven prefix characters and trims, so "Bearer  abc " yields "abc".
            // Whatever parseToken throws is sorted by the catches below.
            Claims claims = jwtTokenProvider.parseToken(header.substring(BEARER_PREFIX.length()).trim());
            // A verified token is still refused when its jti is not in the whitelist; the request
            // stays unauthenticated with only the error note set.
            if (!tokenWhitelistService.isWhitelisted(claims.getId())) {
                log.debug("Token not whitelisted: jti={}", claims.getId());
                request.setAttribute(ERROR_ATTRIBUTE, "Token has been revoked or is unknown");
            } else {
                // Each role becomes an authority through String.valueOf, so ["ADMIN", 7] gives
                // ADMIN and 7. A missing roles claim means no authorities, not a failure.
                List<?> roles = claims.get("roles", List.class);
                var authorities = Objects.isNull(roles) ? List.<SimpleGrantedAuthority>of()
                        : roles.stream().map(role -> new SimpleGrantedAuthority(String.valueOf(role))).toList();
                // The three-argument constructor marks the authentication as authenticated;
                // credentials are null because the verified token already stands in for them.
                var authentication = new UsernamePasswordAuthenticationToken(claims.getSubject(), null, authorities);
                SecurityContextHolder.getContext().setAuthentication(authentication);
            }
        } catch (ExpiredJwtException e) {
            // ExpiredJwtException is a JwtException, so this catch has to come before the broader
            // one; Java rejects the reverse order.
            request.setAttribute(ERROR_ATTRIBUTE, "Token has expired");
        } catch (JwtException | IllegalArgumentException e) {
            log.debug("Invalid JWT: {}", e.getMessage());
            request.setAttribute(ERROR_ATTRIBUTE, "Invalid token");
        }
        // Reached on success and after every failure, so later filters and the entry point decide
        // what an unauthenticated request gets.
        filterChain.doFilter(request, response);
    }

    private static boolean isPublic(HttpServletRequest request) {
        // The servlet path leaves out the context path, so the patterns match the same way under
        // any context root.
        PathContainer path = PathContainer.parsePath(request.getServletPath());
        return PUBLIC_PATTERNS.stream().anyMatch(pattern -> pattern.matches(path));
    }
}

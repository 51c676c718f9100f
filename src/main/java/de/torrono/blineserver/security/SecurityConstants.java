/*
 * Lists the paths JwtAuthenticationFilter treats as public: the login endpoint plus the OpenAPI
 * and Swagger UI pages. They are written as patterns in which ** matches any deeper path.
 */
package de.torrono.blineserver.security;

/**
 * Paths that the security chain lets through without a token.
 */
public final class SecurityConstants {

    private SecurityConstants() {
        // Utility class - prevent instantiation
    }

    public static final String LOGIN_PATH = "/api/auth/login";

    public static final String[] PUBLIC_ANT_PATTERNS = {
            LOGIN_PATH,
            "/v3/api-docs",
            "/v3/api-docs/**",
            "/swagger-ui.html",
            "/swagger-ui/**"
    };
}

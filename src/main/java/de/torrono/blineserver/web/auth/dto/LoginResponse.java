package de.torrono.blineserver.web.auth.dto;

/**
 * JWT token response returned on successful authentication.
 *
 * @param token     the signed JWT bearer token
 * @param tokenType always {@code "Bearer"}
 * @param expiresIn token lifetime in seconds
 */
public record LoginResponse(
        String token,
        String tokenType,
        long expiresIn
) {
}

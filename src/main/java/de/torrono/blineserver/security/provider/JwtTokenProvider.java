/*
 * Issues and verifies HS256-signed JWTs with one HMAC key built from the configured secret bytes.
 * Both generateToken overloads go through buildToken, which sets the subject, a random UUID as
 * token id, the issue time and the expiry. Only the UserDetails overload adds a roles claim and
 * returns the id together with the token. parseToken checks tokens against the same key.
 */
package de.torrono.blineserver.security.provider;

import de.torrono.blineserver.security.config.BLineAuthConfig;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.SecretKey;

import lombok.extern.slf4j.Slf4j;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class JwtTokenProvider {

    private final SecretKey signingKey;
    private final long expirationSeconds;

    public record TokenPair(String token, String jti) {}

    public JwtTokenProvider(BLineAuthConfig authConfig) {
        // Keys.hmacShaKeyFor throws WeakKeyException when the secret is shorter than 256 bits, so
        // a short secret makes bean creation fail.
        this.signingKey = Keys.hmacShaKeyFor(authConfig.getSecretBytes());
        this.expirationSeconds = authConfig.getExpirationSeconds();
    }

    public String generateToken(String subject) {
        // Returns only the token string, so its id is dropped and no roles claim is written.
        return buildToken(subject, null).token();
    }

    public TokenPair generateToken(UserDetails userDetails) {
        List<String> roles = userDetails.getAuthorities().stream()
                .map(GrantedAuthority::getAuthority)
                .toList();
        return buildToken(userDetails.getUsername(), roles);
    }

    private TokenPair buildToken(String subject, List<String> roles) {
        Date now = new Date();
        // Seconds are converted to milliseconds as a long; for example, 3600 gives an expiry
        // 3,600,000 ms after now.
        Date expiry = new Date(now.getTime() + expirationSeconds * 1000L);
        String jti = UUID.randomUUID().toString();

        JwtBuilder builder = Jwts.builder()
                .subject(subject)
                .id(jti)
                .issuedAt(now)
                .expiration(expiry);

        // Null leaves the roles claim out entirely, while an empty list still writes an empty
        // roles claim.
        if (Objects.nonNull(roles)) {
            builder.claim("roles", roles);
        }

        String token = builder.signWith(signingKey, Jwts.SIG.HS256)
                .compact();
        return new TokenPair(token, jti);
    }

    public Claims parseToken(String token) {
        // Throws a JwtException subtype for a bad signature, a malformed token or a token past its
        // expiry, instead of returning claims.
        return Jwts.parser()
                .verifyWith(signingKey)
                .build()
                .parseSignedClaims(token)
                .getPayload();
    }
}

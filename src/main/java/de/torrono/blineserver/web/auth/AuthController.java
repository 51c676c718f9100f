/*
 * Login endpoint: credentials are checked by Spring Security's AuthenticationManager, then the
 * user must pass a separate web-access check before a token is generated. The token's jti is
 * recorded in the whitelist service with an expiry computed from the configured lifetime, and the
 * response returns the token with type Bearer and that lifetime in seconds.
 */
package de.torrono.blineserver.web.auth;

import de.torrono.blineserver.security.config.BLineAuthConfig;
import de.torrono.blineserver.security.provider.JwtTokenProvider;
import de.torrono.blineserver.security.service.TokenWhitelistService;
import de.torrono.blineserver.security.service.WebAccessService;
import de.torrono.blineserver.web.auth.dto.LoginRequest;
import de.torrono.blineserver.web.auth.dto.LoginResponse;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirements;

import jakarta.validation.Valid;

import java.time.Instant;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Issues JWT tokens to clients via username + password credentials.
 *
 * <p>The issued token must be sent as a Bearer token in the
 * {@code Authorization} header for protected endpoints.
 */
@Slf4j
@RestController
@RequestMapping("/api/auth")
@RequiredArgsConstructor
public class AuthController {

    /**
     * The five collaborators are injected through the Lombok-generated constructor over these
     * final fields.
     */
    private final AuthenticationManager authenticationManager;
    private final JwtTokenProvider jwtTokenProvider;
    private final BLineAuthConfig authConfig;
    private final TokenWhitelistService tokenWhitelistService;
    private final WebAccessService webAccessService;

    @SecurityRequirements
    @Operation(
            summary = "Authentifizieren und JWT Bearer-Token erhalten",
            description = "Tauscht gültige Anmeldedaten gegen ein signiertes JWT. "
                    + "Das zurückgegebene Token muss als Bearer-Token im Authorization-Header "
                    + "für geschützte Endpunkte angegeben werden.",
            security = {}
    )
    @ApiResponses({
            @ApiResponse(responseCode = "200", description = "Authentifizierung erfolgreich"),
            @ApiResponse(responseCode = "401", description = "Ungültiger Benutzername oder Passwort"),
            @ApiResponse(responseCode = "403", description = "Webzugriff für diesen Benutzer verweigert")
    })
    @PostMapping("/login")
    public ResponseEntity<?> login(@Valid @RequestBody LoginRequest request) {
        // AuthenticationManager signals bad credentials by throwing an AuthenticationException, so
        // nothing below runs for a failed login and no ProblemDetail is built here for that case.
        Authentication authentication = authenticationManager.authenticate(
                new UsernamePasswordAuthenticationToken(
                        request.username(),
                        request.password()
                )
        );

        // Assumes the authenticated principal is a UserDetails; its username drives the access
        // check, the token and the whitelist entry.
        UserDetails userDetails = (UserDetails) authentication.getPrincipal();

        // The access check runs only after the password is verified, and a denial returns 403
        // before any token is generated or registered.
        if (!webAccessService.hasWebAccess(userDetails.getUsername())) {
            ProblemDetail pd = ProblemDetail.forStatusAndDetail(HttpStatus.FORBIDDEN, "Access denied");
            pd.setTitle("Forbidden");
            return ResponseEntity.status(HttpStatus.FORBIDDEN).body(pd);
        }

        JwtTokenProvider.TokenPair tokenPair = jwtTokenProvider.generateToken(userDetails);
        // The whitelist expiry uses the same configured lifetime, measured from now; with a
        // lifetime of 3600 the entry expires an hour after login.
        Instant expiresAt = Instant.now().plusSeconds(authConfig.getExpirationSeconds());
        tokenWhitelistService.register(tokenPair.jti(), userDetails.getUsername(), expiresAt);
        // expiresIn is the relative lifetime in seconds, not the absolute instant stored in the
        // whitelist.
        return ResponseEntity.ok(
                new LoginResponse(tokenPair.token(), "Bearer", authConfig.getExpirationSeconds())
        );
    }
}

/*
 * Tests JwtAuthenticationFilter with a real JwtTokenProvider built from BLineAuthConfig and a
 * mocked TokenWhitelistService. The filter never answers by itself: on success it fills
 * SecurityContextHolder, and on failure it leaves the context empty and stores a reason under
 * ERROR_ATTRIBUTE on the request. The security context is thread-bound and outlives a single test,
 * so clearContext empties it after each one.
 */
package de.torrono.blineserver.security.filter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.torrono.blineserver.security.config.BLineAuthConfig;
import de.torrono.blineserver.security.provider.JwtTokenProvider;
import de.torrono.blineserver.security.service.TokenWhitelistService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;

class JwtAuthenticationFilterTest {

    private final TokenWhitelistService whitelist = mock(TokenWhitelistService.class);
    /**
     * The shared provider issues tokens that live 3600 seconds, long enough for any test run.
     */
    private final JwtTokenProvider provider = provider(3600);
    private final JwtAuthenticationFilter filter = new JwtAuthenticationFilter(provider, whitelist);

    @AfterEach
    void clearContext() {
        // Without this, an authentication set by one test would stay on the thread. It could then
        // make the final null check in another test pass or fail by chance.
        SecurityContextHolder.clearContext();
    }

    /**
     * Fixed key bytes make the tokens from every provider built here verify against the filter's
     * provider. A negative lifetime such as -10 issues a token that is already expired.
     */
    private static JwtTokenProvider provider(long expirationSeconds) {
        var config = new BLineAuthConfig();
        config.setSecretBytes("0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        config.setExpirationSeconds(expirationSeconds);
        return new JwtTokenProvider(config);
    }

    private static String token(JwtTokenProvider provider) {
        // The Spring User builder turns roles("USER") into the authority ROLE_USER, which is what
        // the first test expects back from the token.
        return provider.generateToken(User.withUsername("anna").password("x").roles("USER").build()).token();
    }

    private MockHttpServletRequest run(String path, String authorization) throws Exception {
        var request = new MockHttpServletRequest("GET", path);
        request.setServletPath(path);
        // Passing null sends no header at all, which is how the missing-token case is produced.
        if (authorization != null) {
            request.addHeader("Authorization", authorization);
        }
        var chain = new MockFilterChain();
        filter.doFilter(request, new MockHttpServletResponse(), chain);
        // The filter never answers by itself.
        assertThat(chain.getRequest()).isNotNull();
        return request;
    }

    @Test
    void validWhitelistedTokenAuthenticatesWithItsRoles() throws Exception {
        // The whitelist accepts any id, so only the signature and expiry decide.
        when(whitelist.isWhitelisted(anyString())).thenReturn(true);

        var request = run("/api/customer", "Bearer " + token(provider));

        var authentication = SecurityContextHolder.getContext().getAuthentication();
        assertThat(authentication.getName()).isEqualTo("anna");
        assertThat(authentication.getAuthorities()).map(GrantedAuthority::getAuthority).containsExactly("ROLE_USER");
        assertThat(request.getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE)).isNull();
    }

    @Test
    void badTokensLeaveTheRequestUnauthenticatedWithTheReason() throws Exception {
        when(whitelist.isWhitelisted(anyString())).thenReturn(false);
        String valid = token(provider);
        // Replaces the last two characters of the signature with AA, or with BB if they already
        // were AA. The result always differs from the valid token.
        String tampered = valid.substring(0, valid.length() - 2) + (valid.endsWith("AA") ? "BB" : "AA");

        // With the whitelist answering false, the valid token fails only at the whitelist. The
        // tampered and expired tokens report their own reasons instead of revocation, so signature
        // and expiry are checked before the whitelist.
        assertThat(run("/api/customer", "Bearer " + valid).getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE))
                .isEqualTo("Token has been revoked or is unknown");
        assertThat(run("/api/customer", "Bearer " + tampered).getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE))
                .isEqualTo("Invalid token");
        assertThat(run("/api/customer", "Bearer " + token(provider(-10))).getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE))
                .isEqualTo("Token has expired");
        // None of the three failures leaves an authentication behind.
        assertThat(SecurityContextHolder.getContext().getAuthentication()).isNull();
    }

    @Test
    void missingTokenIsReportedOnlyWhereOneIsRequired() throws Exception {
        // A missing header counts as an error on a protected path but not on login. A Basic header
        // on the API docs path also produces no error there.
        assertThat(run("/api/customer", null).getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE))
                .isEqualTo("Missing Bearer token");
        assertThat(run("/api/auth/login", null).getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE)).isNull();
        assertThat(run("/v3/api-docs/swagger-config", "Basic eDp5").getAttribute(JwtAuthenticationFilter.ERROR_ATTRIBUTE))
                .isNull();
    }

    @Test
    void tokenWithoutRolesClaimGetsNoAuthorities() throws Exception {
        when(whitelist.isWhitelisted(anyString())).thenReturn(true);

        // The String overload issues a token without a roles claim. The filter still authenticates
        // it, with an empty authority list rather than a failure.
        run("/api/customer", "Bearer " + provider.generateToken("anna"));

        assertThat(SecurityContextHolder.getContext().getAuthentication().getAuthorities()).isEqualTo(List.of());
    }
}

/*
 * Feeds GdiLicenseService licence data through a mocked JdbcClient and checks what init derives
 * from it. With no row, the service reports unlicensed and has no telemetry identity. With an
 * expired token, the identity is still read, but the licence and its module count as disabled.
 */
package de.torrono.blineserver.license;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.torrono.blineserver.license.config.GdiLicenseConfig;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.simple.JdbcClient;

import tools.jackson.databind.json.JsonMapper;

/** The GDIDEF row is handed in by a mock; no licence that passes is written anywhere. */
class GdiLicenseServiceTest {

    /**
     * Deep stubs let the whole chain sql(...).query(byte[].class).single() be stubbed in one when
     * call.
     */
    private final JdbcClient jdbc = mock(JdbcClient.class, RETURNS_DEEP_STUBS);
    /**
     * JsonMapper and the default GdiLicenseConfig are real; the publisher is a mock, so any events
     * it gets go nowhere.
     */
    private final GdiLicenseService service = new GdiLicenseService(jdbc, new JsonMapper(), new GdiLicenseConfig(),
            mock(ApplicationEventPublisher.class));

    @Test
    void noLicenceRowReadsAsNotLicensed() {
        // single() with no row is modelled by EmptyResultDataAccessException, expecting one row.
        when(jdbc.sql(anyString()).query(byte[].class).single()).thenThrow(new EmptyResultDataAccessException(1));

        // init must run before the getters, because it is the only step that reads the mocked row.
        service.init();

        assertThat(service.isVisionLicensed()).isFalse();
        assertThat(service.getTelemetryIdentity()).isEmpty();
    }

    @Test
    void expiredTokenIsReadButNotLicensed() {
        // exp is 60 seconds in the past, which makes the token expired while leaving its license
        // id 7 and module entry readable.
        String claims = """
                {"product":{"variant":"Vision Profi"},"license":{"id":7,"licenseTypeId":1},
                 "exp":%d,"modules":{"BLine-Server | KbmMW | Query-Server":true}}"""
                .formatted(Instant.now().minusSeconds(60).getEpochSecond());
        // The row holds the claims as Base64 of raw JSON.
        when(jdbc.sql(anyString()).query(byte[].class).single())
                .thenReturn(Base64.getEncoder().encode(claims.getBytes(StandardCharsets.UTF_8)));

        service.init();

        // The licence id is exposed for telemetry even though the licence has expired.
        assertThat(service.getTelemetryIdentity()).hasValueSatisfying(id -> assertThat(id.licenseId()).isEqualTo(7));
        assertThat(service.isVisionLicensed()).isFalse();
        // A module marked true in the claims still counts as disabled once the licence has
        // expired.
        assertThat(service.isModuleEnabled("BLine-Server | KbmMW | Query-Server")).isFalse();
    }
}

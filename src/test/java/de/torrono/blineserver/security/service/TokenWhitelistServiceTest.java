/*
 * Inserts VALID_TOKENS rows directly through jdbc, one expired a minute ago and one expiring in an
 * hour, and checks TokenWhitelistService against them. isWhitelisted must reject the expired row
 * while it still exists, and cleanup must delete only that row.
 */
package de.torrono.blineserver.security.service;

import static org.assertj.core.api.Assertions.assertThat;

import de.torrono.blineserver.BehindLicenceTest;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class TokenWhitelistServiceTest extends BehindLicenceTest {

    @Autowired
    TokenWhitelistService whitelist;

    /**
     * Each row is issued one hour before its expiry and belongs to the user name cleanup.
     */
    private void row(String jti, Instant expiresAt) {
        jdbc.sql("INSERT INTO VALID_TOKENS (JTI, USERNAME, ISSUED_AT, EXPIRES_AT) VALUES (?, 'cleanup', ?, ?)")
                .params(jti, Timestamp.from(expiresAt.minus(1, ChronoUnit.HOURS)), Timestamp.from(expiresAt)).update();
    }

    @Test
    void cleanupDeletesExpiredRowsAndKeepsLiveOnes() {
        String expired = unique("expired-");
        String live = unique("live-");
        row(expired, Instant.now().minus(1, ChronoUnit.MINUTES));
        row(live, Instant.now().plus(1, ChronoUnit.HOURS));
        // The expired row is still present here, so isWhitelisted must compare EXPIRES_AT and not
        // only look the row up.
        assertThat(whitelist.isWhitelisted(expired)).isFalse();

        whitelist.cleanup();

        // The query is limited to the two ids of this test, so rows left by other tests do not
        // affect the result.
        assertThat(jdbc.sql("SELECT JTI FROM VALID_TOKENS WHERE JTI IN (?, ?)").params(expired, live)
                .query(String.class).list()).containsExactly(live);
        assertThat(whitelist.isWhitelisted(live)).isTrue();
    }
}

/*
 * Records issued token ids in VALID_TOKENS, with a cache in front so that repeat checks skip the
 * database. register inserts a row and caches the id, and isWhitelisted tries the cache before
 * counting unexpired rows. purgeByUsername deletes a user's rows and evicts their ids, and cleanup
 * removes expired rows each night. The cache only ever holds TRUE under a token id.
 */
package de.torrono.blineserver.security.service;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class TokenWhitelistService {

    private static final String INSERT_VALID_TOKEN =
            "INSERT INTO VALID_TOKENS (JTI, USERNAME, ISSUED_AT, EXPIRES_AT)"
            + " VALUES (:jti, :username, :issuedAt, :expiresAt)";

    /**
     * Expired rows that cleanup has not removed yet count as absent, so a token stops passing once
     * EXPIRES_AT is reached.
     */
    private static final String SELECT_WHITELISTED_COUNT =
            "SELECT COUNT(*) FROM VALID_TOKENS"
            + " WHERE JTI = :jti AND EXPIRES_AT > CURRENT_TIMESTAMP";

    private static final String DELETE_EXPIRED =
            "DELETE FROM VALID_TOKENS WHERE EXPIRES_AT < CURRENT_TIMESTAMP";

    private static final String DELETE_BY_USERNAME =
            "DELETE FROM VALID_TOKENS WHERE USERNAME = :username";

    private static final String SELECT_JTIS_BY_USERNAME =
            "SELECT JTI FROM VALID_TOKENS WHERE USERNAME = :username";

    private final JdbcClient jdbcClient;
    private final Cache validTokenCache;

    public TokenWhitelistService(JdbcClient jdbcClient, CacheManager cacheManager) {
        this.jdbcClient = jdbcClient;
        this.validTokenCache = cacheManager.getCache("validTokenCache");
    }

    public void register(String jti, String username, Instant expiresAt) {
        // The issue time is taken here rather than from the token, and the caller supplies the
        // expiry.
        Instant now = Instant.now();
        jdbcClient.sql(INSERT_VALID_TOKEN)
                .param("jti", jti)
                .param("username", username)
                .param("issuedAt", Timestamp.from(now))
                .param("expiresAt", Timestamp.from(expiresAt))
                .update();
        // The id is cached only after the insert, so a failed insert throws first and leaves
        // nothing cached.
        validTokenCache.put(jti, Boolean.TRUE);
        log.info("Token registered: jti={}, username={}", jti, username);
    }

    public boolean isWhitelisted(String jti) {
        if (validTokenCache.get(jti, Boolean.class) != null) {
            return true;
        }
        int count = jdbcClient.sql(SELECT_WHITELISTED_COUNT)
                .param("jti", jti)
                .query(Integer.class)
                .single();
        // Only positive answers are cached, so an unknown id queries the database on every call.
        if (count > 0) {
            validTokenCache.put(jti, Boolean.TRUE);
            return true;
        }
        return false;
    }

    public void purgeByUsername(String username) {
        // Ids are fetched before the delete because the cache is keyed by id, not by username;
        // after the delete this query would find nothing.
        List<String> jtis = jdbcClient.sql(SELECT_JTIS_BY_USERNAME)
                .param("username", username)
                .query(String.class)
                .list();
        jdbcClient.sql(DELETE_BY_USERNAME)
                .param("username", username)
                .update();
        for (String jti : jtis) {
            validTokenCache.evict(jti);
        }
        log.info("Purged {} token(s) for username={}", jtis.size(), username);
    }

    /**
     * Spring cron puts seconds first, so this runs daily at midnight server time. The strict
     * comparison leaves a row that expires exactly then until the next run.
     */
    @Scheduled(cron = "0 0 0 * * *")
    public void cleanup() {
        int deleted = jdbcClient.sql(DELETE_EXPIRED)
                .update();
        if (deleted > 0) {
            log.info("Cleaned up {} expired token(s) from VALID_TOKENS", deleted);
        }
    }
}

/*
 * Answers whether a user has web access by reading a configured flag column from the user table.
 * Each answer, true or false, is kept in a per-username cache.
 */
package de.torrono.blineserver.security.service;

import de.torrono.blineserver.security.config.BLineUserStoreConfig;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class WebAccessService {

    /**
     * Values are matched after trimming and upper-casing, so " j" and "1" grant access while "N",
     * "0" or null do not.
     */
    private static final Set<String> TRUTHY_VALUES = Set.of("J", "1", "Y");

    private final JdbcClient jdbcClient;
    private final BLineUserStoreConfig userStoreConfig;
    private final Cache webAccessCache;

    public WebAccessService(JdbcClient jdbcClient, BLineUserStoreConfig userStoreConfig,
                            CacheManager cacheManager) {
        this.jdbcClient = jdbcClient;
        this.userStoreConfig = userStoreConfig;
        this.webAccessCache = cacheManager.getCache("webAccessCache");
    }

    public boolean hasWebAccess(String username) {
        Boolean cached = webAccessCache.get(username, Boolean.class);
        if (Objects.nonNull(cached)) {
            return cached;
        }

        String sql = "SELECT " + userStoreConfig.getWebAccessColumn()
                + " FROM " + userStoreConfig.getTableName()
                + " WHERE " + userStoreConfig.getUsernameColumn() + " = :username";

        // A user with no row yields null and therefore false; several matching rows make
        // optional() throw.
        String value = jdbcClient.sql(sql)
                .param("username", username)
                .query(String.class)
                .optional()
                .orElse(null);

        boolean result = Objects.nonNull(value) && TRUTHY_VALUES.contains(value.trim().toUpperCase(Locale.ROOT));
        // False is cached too, even for unknown users, so later database changes show only once
        // the entry leaves the cache.
        webAccessCache.put(username, result);
        log.debug("Web access check: username={}, result={}", username, result);
        return result;
    }
}

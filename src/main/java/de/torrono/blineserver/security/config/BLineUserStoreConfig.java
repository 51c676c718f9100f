/*
 * Binds the bline.auth.user properties that name the user table and its columns. At startup it
 * checks each name and writes it back in normalized form, so every getter returns the stripped,
 * upper-case value. The web-access cache lifetime defaults to 300 seconds and is not checked.
 */
package de.torrono.blineserver.security.config;

import jakarta.annotation.PostConstruct;
import jakarta.validation.constraints.NotBlank;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Component
@ConfigurationProperties(prefix = "bline.auth.user")
@Validated
@Slf4j
@Getter
@Setter
public class BLineUserStoreConfig {

    @NotBlank
    private String tableName;

    @NotBlank
    private String usernameColumn;

    @NotBlank
    private String passwordColumn;

    @NotBlank
    private String webAccessColumn;

    private long webAccessCacheTtlSeconds = 300L;

    @PostConstruct
    public void init() {
        // A LinkedHashMap keeps the four names in this order, so when several are invalid the
        // first one in this order is the one reported.
        Map<String, String> identifiers = new LinkedHashMap<>();
        identifiers.put("table-name", tableName);
        identifiers.put("username-column", usernameColumn);
        identifiers.put("password-column", passwordColumn);
        identifiers.put("web-access-column", webAccessColumn);

        for (var entry : identifiers.entrySet()) {
            var value = entry.getValue();
            if (value == null || value.isBlank()) {
                throw new IllegalStateException("bline.auth.user." + entry.getKey() + " must not be null or blank");
            }
            // Example: ' b_users ' becomes 'B_USERS' and passes, while 'user-table' becomes
            // 'USER-TABLE' and fails on the hyphen; non-ASCII letters fail the same way.
            var upper = value.strip().toUpperCase(Locale.ROOT);
            if (!upper.matches("[A-Z0-9_]+")) {
                throw new IllegalStateException(
                        "bline.auth.user." + entry.getKey() + " contains invalid characters: '" + upper + "'");
            }
            // Writes the normalized value back to the matching field; the map holds only these
            // four keys, so the default branch never runs.
            switch (entry.getKey()) {
                case "table-name" -> tableName = upper;
                case "username-column" -> usernameColumn = upper;
                case "password-column" -> passwordColumn = upper;
                case "web-access-column" -> webAccessColumn = upper;
                default -> { /* unreachable */ }
            }
        }

        log.info("bline.auth.user config validated: table={}, usernameCol={}, passwordCol={}, webAccessCol={}",
                tableName, usernameColumn, passwordColumn, webAccessColumn);
    }

}

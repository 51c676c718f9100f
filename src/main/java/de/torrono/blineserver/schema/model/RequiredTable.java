/*
 * Lists each table, with its column names, that SchemaGuardService must find before requests are
 * served.
 */
package de.torrono.blineserver.schema.model;

import java.util.Set;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum RequiredTable {

    VALID_TOKENS("VALID_TOKENS", Set.of("JTI", "USERNAME", "ISSUED_AT", "EXPIRES_AT"));

    private final String tableName;
    private final Set<String> requiredColumns;
}

/*
 * Reads column metadata for one Firebird table from the RDB$RELATION_FIELDS and RDB$FIELDS system
 * tables and caches it in schemaCache. Each public method runs its own query and caches under its
 * own key pattern, so a table's three entries fill independently. Names are trimmed and lowercased
 * with Locale.ROOT, and results are unmodifiable maps in which the first row of a duplicated name
 * wins.
 */
package de.torrono.blineserver.web.generic.schema;

import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Service;

@RequiredArgsConstructor
@Service
public class SchemaCache {

    private final JdbcClient jdbcClient;

    /**
     * Returns column metadata keyed by lowercase column name.
     * Result is cached in {@code schemaCache} under the key {@code meta:<tableName>}.
     *
     * @param tableName Firebird table name
     * @return map of column name -> {@link ColumnMeta}
     */
    @Cacheable(value = "schemaCache", key = "'meta:' + #tableName")
    public Map<String, ColumnMeta> getColumnMetadata(String tableName) {
        // Delegates to the uncached private query; only this public call goes through the cache.
        return queryColumnMeta(tableName);
    }

    /**
     * Maps each non-blob column to a Java type; columns of type 261, which getBlobColumns treats
     * as blobs, are dropped, and the other codes pass through mapFirebirdType.
     */
    @Cacheable(value = "schemaCache", key = "#tableName")
    public Map<String, Class<?>> getColumns(String tableName) {
        // Queries the database directly instead of reusing getColumnMetadata's cached entry, so a
        // first call costs one round trip even when that metadata is already cached.
        return queryColumnMeta(tableName).entrySet().stream()
                .filter(e -> e.getValue().firebirdType() != 261)
                .collect(Collectors.toUnmodifiableMap(
                        Map.Entry::getKey,
                        e -> mapFirebirdType(e.getValue().firebirdType()),
                        (existing, replacement) -> existing));
    }

    /**
     * Returns blob columns for a table as {@link BlobType} per column name.
     * Sub-type 1 (text) maps to {@link BlobType#TEXT}, others to {@link BlobType#BINARY}.
     * Result is cached in {@code schemaCache} under the key {@code blob:<tableName>}.
     *
     * @param tableName Firebird table name
     * @return map of blob column name -> {@link BlobType} (text or binary)
     */
    @Cacheable(value = "schemaCache", key = "'blob:' + #tableName")
    public Map<String, BlobType> getBlobColumns(String tableName) {
        // Only columns of type 261 are returned, in field-position order; a table with no such
        // column, or an unmatched name, yields an empty map that is cached like any other result.
        final var sql = """
                SELECT TRIM(f.RDB$FIELD_NAME)   AS col_name,
                       t.RDB$FIELD_SUB_TYPE      AS field_sub_type
                FROM   RDB$RELATION_FIELDS f
                JOIN   RDB$FIELDS t ON t.RDB$FIELD_NAME = f.RDB$FIELD_SOURCE
                WHERE  f.RDB$RELATION_NAME = :table
                  AND  (f.RDB$SYSTEM_FLAG IS NULL OR f.RDB$SYSTEM_FLAG = 0)
                  AND  t.RDB$FIELD_TYPE = 261
                ORDER BY f.RDB$FIELD_POSITION
                """;

        return jdbcClient.sql(sql)
                .param("table", tableName)
                .query((rs, rowNum) -> {
                    // wasNull must be read right after getInt, because getInt returns 0 for SQL
                    // NULL; NULL and 0 both end as BINARY, while sub-type 1, for example, gives
                    // TEXT.
                    int subType = rs.getInt("field_sub_type");
                    boolean wasNull = rs.wasNull();
                    String colName = rs.getString("col_name").toLowerCase(Locale.ROOT);
                    return Map.entry(colName, BlobType.fromSubtype(subType, wasNull));
                })
                .list().stream()
                .collect(Collectors.toUnmodifiableMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        (existing, replacement) -> existing));
    }

    /**
     * Codes 7, 8, 10, 16 and 27 become Double, 35 becomes LocalDateTime, and any other code, such
     * as 14, falls to String.
     */
    static Class<?> mapFirebirdType(int firebirdType) {
        return switch (firebirdType) {
            case 7, 8, 10, 16, 27 -> Double.class;
            case 35 -> LocalDateTime.class;
            default -> String.class;
        };
    }

    private Map<String, ColumnMeta> queryColumnMeta(String tableName) {
        // COALESCE prefers the character length over the field length and defaults to 0, and turns
        // a NULL sub-type into 0, so getInt never meets NULL in this query.
        final var sql = """
                SELECT TRIM(f.RDB$FIELD_NAME)           AS col_name,
                       t.RDB$FIELD_TYPE                  AS field_type,
                       COALESCE(t.RDB$CHARACTER_LENGTH, t.RDB$FIELD_LENGTH, 0) AS col_max_len,
                       COALESCE(t.RDB$FIELD_SUB_TYPE, 0) AS field_sub_type
                FROM   RDB$RELATION_FIELDS f
                JOIN   RDB$FIELDS t ON t.RDB$FIELD_NAME = f.RDB$FIELD_SOURCE
                WHERE  f.RDB$RELATION_NAME = :table
                  AND  (f.RDB$SYSTEM_FLAG IS NULL OR f.RDB$SYSTEM_FLAG = 0)
                ORDER BY f.RDB$FIELD_POSITION
                """;

        return jdbcClient.sql(sql)
                .param("table", tableName)
                .query((rs, rowNum) -> Map.entry(
                        rs.getString("col_name").toLowerCase(Locale.ROOT),
                        new ColumnMeta(
                                rs.getInt("field_type"),
                                rs.getInt("col_max_len"),
                                rs.getInt("field_sub_type"))))
                .list().stream()
                .collect(Collectors.toUnmodifiableMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        (existing, replacement) -> existing));
    }
}

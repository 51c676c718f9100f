/*
 * Checks once at startup that every table and column listed in RequiredTable exists in the
 * Firebird system tables, and keeps the result in a thread-safe flag that SchemaGuardFilter reads
 * on each request. For each table, run queries RDB$RELATIONS and, only if the table is found,
 * RDB$RELATION_FIELDS for each required column. The first missing item ends the scan, and a
 * database access error also counts as an invalid schema.
 */
package de.torrono.blineserver.schema;

import de.torrono.blineserver.schema.model.RequiredTable;

import java.util.EnumSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class SchemaGuardService implements ApplicationRunner {

    /**
     * TRIM strips the blank padding of the catalog's fixed-width name fields, so the name passed
     * in must match the stored uppercase name exactly.
     */
    private static final String TABLE_EXISTS_SQL =
            "SELECT COUNT(*) FROM RDB$RELATIONS WHERE TRIM(RDB$RELATION_NAME) = ?";

    private static final String COLUMN_EXISTS_SQL =
            "SELECT COUNT(*) FROM RDB$RELATION_FIELDS " +
            "WHERE TRIM(RDB$RELATION_NAME) = ? AND TRIM(RDB$FIELD_NAME) = ?";

    private final JdbcClient jdbcClient;
    /**
     * Starts false, so requests are rejected until a check has passed.
     */
    private final AtomicBoolean schemaValid = new AtomicBoolean(false);

    @Override
    public void run(ApplicationArguments args) {
        try {
            // allMatch short-circuits, so tables after the first failing one are not queried.
            boolean valid = EnumSet.allOf(RequiredTable.class).stream()
                    .allMatch(this::tableAndColumnsExist);
            schemaValid.set(valid);
            if (valid) {
                log.info("Schema guard: all required tables and columns verified");
            } else {
                log.warn("Schema guard: one or more required tables or columns are MISSING — 503 active");
            }
        } catch (DataAccessException e) {
            // Only DataAccessException is caught; any other runtime exception propagates out of
            // run and leaves the flag unchanged.
            schemaValid.set(false);
            log.warn("Schema guard: DB unreachable at startup — 503 active: {}", e.getMessage());
        }
    }

    public boolean isSchemaValid() {
        return schemaValid.get();
    }

    /** Package-private test hook: re-runs the schema check. */
    void triggerCheckForTest() {
        // Passing null works because run never reads its arguments.
        run(null);
    }

    private boolean tableAndColumnsExist(RequiredTable table) {
        if (!tableExists(table.getTableName())) {
            return false;
        }
        return table.getRequiredColumns().stream()
                .allMatch(col -> columnExists(table.getTableName(), col));
    }

    private boolean tableExists(String tableName) {
        Integer count = jdbcClient.sql(TABLE_EXISTS_SQL)
                .param(tableName)
                .query(Integer.class)
                .single();
        // COUNT(*) always returns exactly one row, so single() does not fail; any count above zero
        // means present.
        return Objects.nonNull(count) && count > 0;
    }

    private boolean columnExists(String tableName, String columnName) {
        Integer count = jdbcClient.sql(COLUMN_EXISTS_SQL)
                .param(tableName)
                .param(columnName)
                .query(Integer.class)
                .single();
        return Objects.nonNull(count) && count > 0;
    }
}

/*
 * Turns a Spring DataIntegrityViolationException raised against Firebird into a
 * ConstraintViolation that holds an HTTP status, a readable detail and a field name. parse looks
 * at the most specific cause. A DataTruncation is described from its sizes and from the SQL quoted
 * in the outer exception message. For any other cause, substrings of its message pick the
 * not-null, duplicate-key, foreign-key or truncation branch, and anything unmatched falls back to
 * a generic 422. Only the duplicate-key branch touches the database: it reads the index's columns
 * through the injected JdbcTemplate, while every other helper works on message text with regular
 * expressions.
 */
package de.torrono.blineserver.web.generic.utils;

import java.sql.DataTruncation;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class FirebirdConstraintErrorParser {

    /**
     * Captures the second name of a quoted "TABLE"."COLUMN" pair, so "ORDERS"."CUSTOMER_ID" yields
     * CUSTOMER_ID.
     */
    private static final Pattern COLUMN_PATTERN = Pattern.compile("\"[^\"]+\"\\.\"([^\"]+)\"");
    private static final Pattern UNIQUE_INDEX_PATTERN = Pattern.compile("in unique index \"([^\"]+)\"");
    private static final Pattern UNIQUE_CONSTRAINT_PATTERN = Pattern.compile("(?:PRIMARY or UNIQUE KEY|UNIQUE KEY) constraint \"([^\"]+)\"");
    private static final Pattern FK_PATTERN = Pattern.compile("FOREIGN KEY constraint \"([^\"]+)\" on table \"([^\"]+)\"");
    /**
     * Reluctant and DOTALL, so the SQL may span lines and the capture stops at the first closing
     * bracket.
     */
    private static final Pattern SQL_PATTERN = Pattern.compile("SQL \\[(.+?)\\]", Pattern.DOTALL);
    /**
     * Collects the word before every "= ?" in statement order, which includes WHERE parameters as
     * well as SET parameters.
     */
    private static final Pattern UPDATE_PARAM_PATTERN = Pattern.compile("(\\w+)\\s*=\\s*\\?");
    private static final Pattern INSERT_COLUMNS_PATTERN = Pattern.compile("INSERT INTO \\S+ \\((.+?)\\)\\s*VALUES", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    private final JdbcTemplate jdbcTemplate;

    public FirebirdConstraintErrorParser(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public record ConstraintViolation(HttpStatus status, String detail, String field) {
    }

    public ConstraintViolation parse(DataIntegrityViolationException ex) {
        // Spring returns the deepest cause here, or the exception itself when it has none, so
        // cause is never null.
        Throwable cause = ex.getMostSpecificCause();
        if (cause instanceof DataTruncation dt) {
            // The outer message is passed rather than the cause's message, because the SQL text is
            // searched for there as "SQL [...]".
            return parseDataTruncation(dt, ex.getMessage());
        }

        String msg = cause.getMessage();
        if (msg == null) {
            return generic();
        }

        // The checks run in this order and the first substring that matches decides the branch.
        if (msg.contains("validation error for column")) {
            return parseNotNull(msg);
        }
        if (msg.contains("violation of PRIMARY or UNIQUE KEY") || msg.contains("violation of UNIQUE KEY")
                || msg.contains("attempt to store duplicate value")) {
            return parseDuplicateKey(msg);
        }
        if (msg.contains("violation of FOREIGN KEY constraint")) {
            return parseForeignKey(msg);
        }
        // The bare "truncation" test already covers "Data truncation"; this branch has no column
        // to report, so its field is always "field".
        if (msg.contains("Data truncation") || msg.contains("string too long") || msg.contains("truncation")) {
            return new ConstraintViolation(
                    HttpStatus.UNPROCESSABLE_CONTENT,
                    "A field value exceeds the maximum allowed column length",
                    "field"
            );
        }

        return generic();
    }

    private ConstraintViolation parseNotNull(String msg) {
        Matcher m = COLUMN_PATTERN.matcher(msg);
        // Only the first quoted pair in the message is used.
        String column = m.find() ? m.group(1) : null;
        String detail = column != null
                ? "Column '" + column + "' does not allow null or invalid values"
                : "A required field is missing or contains an invalid value";
        return new ConstraintViolation(HttpStatus.UNPROCESSABLE_CONTENT, detail, column != null ? column : "field");
    }

    private ConstraintViolation parseDuplicateKey(String msg) {
        Matcher m = UNIQUE_INDEX_PATTERN.matcher(msg);
        // The unique index wording is tried first, then the constraint wording. For example,
        // constraint "PK_ORDERS" yields PK_ORDERS, and if neither matches the result is a 409 on
        // "key".
        if (!m.find()) {
            Matcher cm = UNIQUE_CONSTRAINT_PATTERN.matcher(msg);
            if (!cm.find()) {
                return new ConstraintViolation(HttpStatus.CONFLICT, "A record with this key already exists", "key");
            }
            m = cm;
        }

        String indexName = m.group(1);
        List<String> columns = resolveIndexColumns(indexName);
        // If the lookup finds segments A and B, the field is "A, B"; if it finds none, the raw
        // index or constraint name is used instead.
        String field = columns.isEmpty() ? indexName : String.join(", ", columns);
        String detail = columns.isEmpty()
                ? "Duplicate value violates unique index '" + indexName + "'"
                : "Duplicate value in column(s): " + field;
        return new ConstraintViolation(HttpStatus.CONFLICT, detail, field);
    }

    private ConstraintViolation parseForeignKey(String msg) {
        Matcher m = FK_PATTERN.matcher(msg);
        if (!m.find()) {
            return new ConstraintViolation(HttpStatus.UNPROCESSABLE_CONTENT, "A referenced record does not exist", "foreignKey");
        }

        String constraint = m.group(1);
        // The constraint name, not the table, becomes the field of the result.
        String table = m.group(2).trim();
        // Firebird words the second line apart: a parent row that child rows still reference, or a
        // child row whose parent is missing.
        String detail = msg.contains("Foreign key references are present")
                ? "Foreign key constraint '" + constraint + "' on table '" + table + "' still has dependent records"
                : "Foreign key constraint '" + constraint + "' on table '" + table + "' references a non-existent record";
        return new ConstraintViolation(HttpStatus.UNPROCESSABLE_CONTENT, detail, constraint);
    }

    private static ConstraintViolation parseDataTruncation(DataTruncation dt, String exceptionMessage) {
        // A value of zero or below in either size (DataTruncation reports -1 when a size is
        // unknown) switches the detail to the generic wording below.
        int actualLen = dt.getDataSize();
        int maxLen = dt.getTransferSize();

        String column = resolveColumnFromSql(exceptionMessage, dt.getIndex());
        String fieldLabel = column != null ? "Field '" + column + "'" : "A field value";

        // For example, a data size of 120 with a transfer size of 50 gives "maximum 50 characters
        // allowed, got 120".
        String detail = maxLen > 0 && actualLen > 0
                ? fieldLabel + " is too long: maximum " + maxLen + " characters allowed, got " + actualLen
                : fieldLabel + " exceeds the maximum allowed column length";

        return new ConstraintViolation(HttpStatus.UNPROCESSABLE_CONTENT, detail,
                column != null ? column : "field");
    }

    /**
     * Resolves the column name for a bind parameter index from the SQL in the exception message.
     * Supports UPDATE (params of the form col = ?) and INSERT (positional params aligned with column list).
     */
    private static String resolveColumnFromSql(String message, int paramIndex) {
        // Bind parameter indexes are 1-based, so zero or a negative index cannot name a column.
        if (message == null || paramIndex <= 0) return null;

        Matcher sqlMatcher = SQL_PATTERN.matcher(message);
        if (!sqlMatcher.find()) return null;

        String sql = sqlMatcher.group(1);

        if (sql.toUpperCase().startsWith("UPDATE")) {
            // UPDATE <table> SET col1 = ?, col2 = ? WHERE ...
            List<String> columns = new ArrayList<>();
            Matcher m = UPDATE_PARAM_PATTERN.matcher(sql);
            while (m.find()) {
                columns.add(m.group(1));
            }
            // For "UPDATE T SET A = ?, B = ? WHERE ID = ?" the list is [A, B, ID]: index 2 gives B
            // and index 4 gives null.
            return paramIndex <= columns.size() ? columns.get(paramIndex - 1) : null;
        }

        // INSERT INTO <table> (col1, col2) VALUES (...)
        Matcher insertMatcher = INSERT_COLUMNS_PATTERN.matcher(sql);
        if (insertMatcher.find()) {
            // The column list is split on commas and each name trimmed, so for "(A, B)" index 2
            // gives "B".
            String[] columns = insertMatcher.group(1).split(",");
            return paramIndex <= columns.length ? columns[paramIndex - 1].trim() : null;
        }

        // Statements other than UPDATE, or INSERT with an explicit column list, give no column.
        return null;
    }

    private static ConstraintViolation generic() {
        return new ConstraintViolation(HttpStatus.UNPROCESSABLE_CONTENT, "The request violates a database constraint", "constraint");
    }

    private List<String> resolveIndexColumns(String indexName) {
        // Firebird system columns are padded CHAR, so both sides are trimmed. Ordering by field
        // position returns the columns in index-key order, and an unknown name yields an empty
        // list.
        return jdbcTemplate.queryForList(
                "SELECT TRIM(s.RDB$FIELD_NAME) FROM RDB$INDEX_SEGMENTS s "
                        + "WHERE TRIM(s.RDB$INDEX_NAME) = ? ORDER BY s.RDB$FIELD_POSITION",
                String.class, indexName.trim());
    }
}

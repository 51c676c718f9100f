package de.torrono.blineserver.web.generic.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Builds a parameterised {@code SqlFragment} (WHERE clause + bind-parameter map) from a list
 * of validated {@link FilterCriteria} instances.
 *
 * <p>Conditions are always AND-ed. Column names are uppercased. Named bind parameters
 * ({@code :p0}, {@code :p1}, …) are used throughout to prevent SQL injection. Boolean values
 * are converted to database representations and passed as bind parameters.
 *
 * <p>{@link FilterOperator#IN} predicates expand into one named bind parameter per value:
 * {@code COLUMN IN (:p0_0, :p0_1, :p0_2)}.
 */
@Component
public class SqlPredicateBuilder {

    /**
     * Builds a {@link SqlFragment} from the supplied filter criteria.
     *
     * <p>When {@code criteria} is empty, both fields of the returned fragment hold their
     * zero-filter representations: an empty string {@code ""} for the WHERE SQL and an empty
     * map {@code Map.of()} for the parameters.
     *
     * @param criteria list of validated filter criteria; may be empty
     * @return a {@link SqlFragment} whose {@code whereSql} starts with {@code "WHERE "}
     *         (including the space) or is an empty string when the list is empty
     */
    public SqlFragment build(List<FilterCriteria> criteria) {
        // An empty string rather than a bare "WHERE" lets callers append the fragment
        // unconditionally.
        if (criteria.isEmpty()) {
            return new SqlFragment("", Map.of());
        }

        Map<String, Object> params = new LinkedHashMap<>();
        List<String> conditions = new ArrayList<>();

        for (int idx = 0; idx < criteria.size(); idx++) {
            FilterCriteria c = criteria.get(idx);
            // Locale.ROOT keeps casing independent of the default locale. Under a Turkish locale,
            // "id" would become "İD". The column name is concatenated into the SQL, not bound; the
            // parser's regex and allowlist limit it to letters, digits and underscore.
            String colUpper = c.field().toUpperCase(Locale.ROOT);
            // Indexed per criterion, so "a[gt]" and "a[lt]" get distinct :p0 and :p1. The
            // underscore keeps list keys like p1_0 apart from p10.
            String paramBase = "p" + idx;
            String condition;

            if (c.operator() == FilterOperator.IN || c.operator() == FilterOperator.NOT_IN) {
                // Expand IN/NOT_IN: one named param per element
                List<String> placeholders = new ArrayList<>();
                for (int vi = 0; vi < c.values().size(); vi++) {
                    // For example, the third criterion "x[in]=4,7" yields keys p2_0 and p2_1.
                    String key = paramBase + "_" + vi;
                    placeholders.add(":" + key);
                    params.put(key, toDbValue(c.values().get(vi)));
                }
                String keyword = c.operator() == FilterOperator.NOT_IN ? "NOT IN" : "IN";
                // Example: "X IN (:p2_0, :p2_1)".
                condition = colUpper + " " + keyword + " ("
                        + String.join(", ", placeholders) + ")";
            } else {
                // Scalar operator
                params.put(paramBase, toDbValue(c.singleValue()));
                // Example: "age[gte]=18" as the second criterion gives "AGE >= :p1", with p1 bound
                // to 18.
                condition = colUpper + " " + opToSql(c.operator()) + " :" + paramBase;
            }
            conditions.add(condition);
        }

        // Conditions are only ever AND-ed; a single criterion yields "WHERE X = :p0" with no AND.
        String whereSql = "WHERE " + String.join(" AND ", conditions);
        // LinkedHashMap keeps the parameters in the same order as their placeholders.
        return new SqlFragment(whereSql, Collections.unmodifiableMap(params));
    }

    /**
     * Maps a {@link FilterOperator} to its SQL token.
     *
     * @param op the filter operator
     * @return the SQL comparison keyword (e.g. {@code ">="} for {@link FilterOperator#GTE},
     *         {@code "NOT LIKE"} for {@link FilterOperator#NOT_LIKE})
     * @throws IllegalStateException for {@link FilterOperator#IN} or
     *         {@link FilterOperator#NOT_IN} — those require special IN-list expansion and must
     *         not be passed here
     */
    private String opToSql(FilterOperator op) {
        return switch (op) {
            case EQ -> "=";
            case LIKE -> "LIKE";
            case GTE -> ">=";
            case LTE -> "<=";
            case GT -> ">";
            case LT -> "<";
            case NOT_EQ -> "!=";
            case NOT_LIKE -> "NOT LIKE";
            // build routes IN and NOT_IN away before calling this. Because the switch has no
            // default, adding an enum constant fails compilation until it is mapped here.
            case IN, NOT_IN -> throw new IllegalStateException("IN/NOT_IN operator handled separately");
        };
    }

    /**
     * Converts a filter value to a database-compatible parameter value.
     *
     * <p>Boolean values are converted to {@code "J"} (true) or {@code "N"} (false).
     * All other types pass through unchanged.
     *
     * @param value the coerced filter value
     * @return a database-compatible object suitable for a JDBC bind parameter;
     *         {@code "J"} for {@link Boolean#TRUE}, {@code "N"} for {@link Boolean#FALSE},
     *         or the value unchanged for all other types
     */
    private Object toDbValue(Object value) {
        if (value instanceof Boolean b) {
            // Booleans are bound as one-letter strings, so Boolean columns must store "J" and "N".
            // This also applies inside IN lists.
            return b ? "J" : "N";
        }
        return value;
    }

}

package de.torrono.blineserver.web.generic.filter;

import java.util.Arrays;
import java.util.Optional;

/**
 * Supported filter operators for the bracket-notation filter parameter syntax
 * ({@code column[op]=value}).
 *
 * <p>Placing any of these tokens inside brackets after the column name selects
 * the corresponding SQL comparison operator:
 * <ul>
 *   <li>{@code [eq]}       — {@code =}</li>
 *   <li>{@code [not][eq]}  — {@code !=}</li>
 *   <li>{@code [like]}     — {@code LIKE} (String fields only)</li>
 *   <li>{@code [not][like]}— {@code NOT LIKE} (String fields only)</li>
 *   <li>{@code [gte]}      — {@code >=}</li>
 *   <li>{@code [lte]}      — {@code <=}</li>
 *   <li>{@code [gt]}       — {@code >}</li>
 *   <li>{@code [lt]}       — {@code <}</li>
 *   <li>{@code [in]}       — {@code IN (…)} (comma-separated list)</li>
 *   <li>{@code [not][in]}  — {@code NOT IN (…)} (comma-separated list)</li>
 * </ul>
 */
public enum FilterOperator {

    // ── Direct (non-negated) operators ────────────────────────────────────────

    /** Equality operator: maps to the SQL {@code =} operator. */
    EQ("eq"),

    /** Pattern-matching operator: maps to the SQL {@code LIKE} operator. Only valid for String fields. */
    LIKE("like"),

    /** Greater-than-or-equal operator: maps to the SQL {@code >=} operator. */
    GTE("gte"),

    /** Less-than-or-equal operator: maps to the SQL {@code <=} operator. */
    LTE("lte"),

    /** Greater-than operator: maps to the SQL {@code >} operator. */
    GT("gt"),

    /** Less-than operator: maps to the SQL {@code <} operator. */
    LT("lt"),

    /** Set-membership operator: the raw value is split on {@code ","} and maps to {@code IN (…)}. */
    IN("in"),

    // ── Negated operators (logical negation via [not] prefix) ────────────────

    /** Negated equality: maps to the SQL {@code !=} operator. */
    NOT_EQ("not_eq"),

    /** Negated pattern matching: maps to the SQL {@code NOT LIKE} operator. Only valid for String fields. */
    NOT_LIKE("not_like"),

    /** Negated set-membership: maps to {@code NOT IN (…)} SQL. */
    NOT_IN("not_in");

    /**
     * The negated tokens contain an underscore, but the parser accepts only lowercase letters
     * inside a bracket. They are therefore reachable only through the "[not]" prefix, which the
     * parser turns into "not_" plus the operator. For example, "column[not_eq]" is not recognised
     * as a filter at all.
     */
    private final String token;

    FilterOperator(String token) {
        this.token = token;
    }

    /**
     * Returns the string token used inside the bracket in the query parameter name
     * (e.g. {@code "eq"} for {@link #EQ}).
     *
     * @return the operator token string
     */
    public String getToken() {
        return token;
    }

    /**
     * Look up a {@link FilterOperator} by its bracket-notation token, including negated
     * operators such as {@code "not_eq"}, {@code "not_in"}, {@code "not_like"}.
     *
     * <p>Matching is case-sensitive.
     *
     * @param token the raw string token from the URI bracket expression
     *              (e.g. {@code "eq"}, {@code "not_eq"}, {@code "lte"}, {@code "not_in"})
     * @return an {@link Optional} containing the matched operator, or
     *         {@link Optional#empty()} when the token is not recognised
     */
    public static Optional<FilterOperator> fromString(String token) {
        // Linear scan over the constants. A null token yields an empty Optional because
        // String.equals(null) is false. "EQ" finds nothing because matching is case-sensitive.
        return Arrays.stream(values())
                .filter(op -> op.token.equals(token))
                .findFirst();
    }
}

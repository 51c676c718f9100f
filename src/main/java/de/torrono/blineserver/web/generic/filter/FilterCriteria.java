package de.torrono.blineserver.web.generic.filter;

import java.util.List;

/**
 * A single parsed filter condition extracted from a bracket-notation request parameter.
 *
 * <p>Bracket parameters follow the format {@code {field}[not][{operator}]} where:
 * <ul>
 *   <li>{@code {field}} is the column name ({@code [a-zA-Z_][a-zA-Z0-9_]*})</li>
 *   <li>{@code [not]} optionally negates the operator</li>
 *   <li>{@code {operator}} is one of the {@link FilterOperator} token strings</li>
 * </ul>
 *
 * <p>Examples: {@code column[like]}, {@code column[not][like]}, {@code column[not][in]},
 * {@code column[gt]}.
 *
 * @param field    the column name as given in the request parameter
 * @param operator the filter operator to apply
 * @param values   the coerced, type-safe values; for single-value operators this list contains
 *                 exactly one element; for {@link FilterOperator#IN} and
 *                 {@link FilterOperator#NOT_IN} it contains one element per comma-separated
 *                 token in the raw parameter value (max 100)
 */
public record FilterCriteria(String field, FilterOperator operator, List<Object> values) {

    /**
     * Compact constructor — defensively validates that {@code values} is non-null and non-empty.
     */
    public FilterCriteria {
        // Rejecting empty lists here means singleValue never hits NoSuchElementException. The null
        // check comes first because isEmpty on null would throw NullPointerException.
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException(
                    "FilterCriteria values must not be null or empty for field '" + field + "'");
        }
    }

    /**
     * Returns the single value for non-IN/NOT_IN operators.
     *
     * @return the first element of {@code values}
     */
    public Object singleValue() {
        // For IN and NOT_IN this returns only the first of several values, so those operators must
        // read values() instead.
        return values.getFirst();
    }
}

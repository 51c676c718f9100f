package de.torrono.blineserver.web.generic.filter;

import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.generic.utils.EntityReflectionUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses bracket-notation filter query parameters into a list of {@link FilterCriteria}.
 *
 * <p>The canonical format is {@code {field}[not][{operator}]=value}:
 * <pre>
 *   column[eq]=value      equals
 *   column[not][eq]=value not equals
 *   column[like]=val      SQL LIKE (String only)
 *   column[not][like]=v   NOT LIKE (String only)
 *   column[gte]=value     greater-than-or-equal
 *   column[lte]=value     less-than-or-equal
 *   column[gt]=value      greater-than
 *   column[lt]=value      less-than
 *   column[in]=a,b,c      value IN (a, b, c)
 *   column[not][in]=a,b   value NOT IN (a, b)
 * </pre>
 *
 * <p>The allowlist is derived from {@code entityClass}; subclasses can extend it with
 * schema-cache column metadata via {@link #mergeWithSchemaCache}.
 */
public class FilterParamParser {

    /**
     * Regex matching bracket-notation filter parameter names.
     *
     * <p>Capture groups:
     * <ol>
     *   <li>column name ({@code [a-zA-Z_][a-zA-Z0-9_]*})</li>
     *   <li>optional {@code [not]} group (non-null when negated)</li>
     *   <li>operator token (e.g. {@code "eq"}, {@code "like"}, {@code "lte"})</li>
     * </ol>
     */
    private static final Pattern BRACKET_PARAM =
            Pattern.compile("^([a-zA-Z_][a-zA-Z0-9_]*)(\\[not\\])?\\[([a-z]+)\\]$");

    /**
     * Counts every comma-separated token, including empty ones: "a,,b" counts as 3. This also
     * bounds the number of bind parameters one IN predicate produces.
     */
    private static final int MAX_IN_VALUES = 100;

    /**
     * Fixed at construction. buildAllowlist returns it as is, so widening the allowlist means
     * overriding buildAllowlist.
     */
    private final Map<String, Class<?>> fieldTypes;

    /**
     * Constructs an instance that builds its column allowlist via reflection.
     *
     * @param entityClass the primary entity class for which filter parameters are parsed
     */
    public FilterParamParser(Class<?> entityClass) {
        this.fieldTypes = EntityReflectionUtils.deriveFieldTypes(entityClass);
    }

    /**
     * Returns the column allowlist built from reflection.
     *
     * <p>Keys are column names; values are the Java field type for coercion.
     *
     * @return map of column name → Java field type
     */
    public Map<String, Class<?>> buildAllowlist() {
        // parse calls this on every request, so a subclass override, for example one backed by
        // mergeWithSchemaCache, takes effect without touching parse.
        return fieldTypes;
    }

    /**
     * Merges the reflected column set with the schema cache for the given table and
     * returns an unmodifiable map.
     *
     * <p>Reflection wins on column-name collisions. Schema-only columns are added from the cache.
     *
     * <p>Blob columns are removed after merging so they are never included in the allowlist
     * and therefore cannot be used as ordinary filter predicates.
     */
    protected final Map<String, Class<?>> mergeWithSchemaCache(SchemaCache schemaCache, String table) {
        // A fresh copy on each call, so the reflected map is never altered and earlier results are
        // not affected by later schema changes.
        Map<String, Class<?>> merged = new HashMap<>(fieldTypes);
        // The containsKey filter makes reflection win: a column known to both sources keeps the
        // entity's Java type, not the cached one.
        schemaCache.getColumns(table).entrySet().stream()
                .filter(e -> !merged.containsKey(e.getKey()))
                .forEach(e -> merged.put(e.getKey(), e.getValue()));
        // Removal happens after the merge, so a blob column is dropped even when reflection also
        // listed it. Filtering on it then fails as an unknown field.
        schemaCache.getBlobColumns(table).keySet().forEach(merged::remove);
        // Wraps a local map that nothing else references, so the result cannot change after it is
        // returned.
        return Collections.unmodifiableMap(merged);
    }

    /**
     * Iterates the provided parameter map, extracts bracket-notation filter expressions, and
     * returns one {@link FilterCriteria} per valid filter parameter.
     *
     * <p>Non-filter parameters (those that do not match the bracket pattern) are ignored.
     *
     * @param parameterMap the raw request parameter map
     * @return list of parsed filter criteria; empty when no filter params found
     * @throws InvalidFilterException when a column is unknown, a value cannot be coerced,
     *                                or an operator is unknown
     */
    public List<FilterCriteria> parse(Map<String, String[]> parameterMap) {
        // Resolved once per call through the overridable method, so all criteria in one request
        // see the same allowlist.
        Map<String, Class<?>> allowlist = buildAllowlist();
        List<FilterCriteria> criteria = new ArrayList<>();

        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            // Names that do not match are skipped silently rather than rejected. This includes
            // uppercase operators such as "column[EQ]", underscore tokens, and extra brackets.
            Matcher m = BRACKET_PARAM.matcher(entry.getKey());
            if (!m.matches()) {
                continue;
            }
            String column   = m.group(1);
            boolean negated = m.group(2) != null;  // "[not]" group non-null → negation active
            String opStr    = m.group(3);
            String[] rawValues = entry.getValue();
            if (rawValues == null || rawValues.length == 0) {
                throw new InvalidFilterException(
                        "Filter parameter '" + entry.getKey() + "' requires a value");
            }
            // Only the first value is used; a repeated parameter such as "a[eq]=1&a[eq]=2"
            // silently ignores the 2.
            String rawValue = rawValues[0];
            // This runs before the column lookup, so an empty value on an unknown column reports
            // "must not be empty" rather than an unknown field.
            if (rawValue.isEmpty()) {
                throw new InvalidFilterException(
                        "Filter parameter '" + entry.getKey() + "' must not be empty");
            }
            // Resolve operator: prepend "not_" for negated forms so the token matches the
            // FilterOperator enum constant (e.g. "[not][like]" → "not_like" → NOT_LIKE).
            String lookupToken = negated ? "not_" + opStr : opStr;
            // The operator is checked before the column. "bad[foo]=1" reports the unknown
            // operator, and "[not][gt]" fails because "not_gt" is not a constant.
            FilterOperator operator = FilterOperator.fromString(lookupToken)
                    .orElseThrow(() -> new InvalidFilterException(
                            "Unknown operator: " + (negated ? "not[" + opStr + "]" : opStr)));
            List<Object> values = coerceValues(column, operator, rawValue, allowlist);
            // Criteria follow the parameter map's iteration order, which sets the p0, p1, …
            // numbering in SqlPredicateBuilder.
            criteria.add(new FilterCriteria(column, operator, values));
        }
        return criteria;
    }

    /**
     * Coerces a raw string value into a typed list of {@link Object} values according to the
     * column type and operator.
     *
     * <p>For {@link FilterOperator#IN} and {@link FilterOperator#NOT_IN} the raw value is
     * split on {@code ","}; each token is coerced independently. For all other operators the
     * value string is coerced as a single scalar, wrapped in a one-element list.
     *
     * <p>Validation rules applied in this exact order:
     * <ol>
     *   <li>Unknown column → {@link InvalidFilterException} (400, field "filter")</li>
     *   <li>{@link FilterOperator#LIKE} ({@link FilterOperator#NOT_LIKE}) on non-String
     *       column → {@link InvalidFilterException} (400, field "filter")</li>
     *   <li>Comparison operator on Boolean column → {@link InvalidFilterException}
     *       (400, field "filter")</li>
     *   <li>{@link FilterOperator#IN} ({@link FilterOperator#NOT_IN}) with a blank raw value
     *       or a single empty token → {@link InvalidFilterException} (400, field "filter")</li>
     *   <li>{@link FilterOperator#IN} ({@link FilterOperator#NOT_IN}) with more than
     *       {@value #MAX_IN_VALUES} values → {@link InvalidFilterException} (400, field "filter")</li>
     *   <li>Cannot parse value as declared type → {@link InvalidFilterException} (400, field "filter")</li>
     * </ol>
     *
     * @param column   the bracket-notation column name
     * @param operator the parsed operator
     * @param rawValue the raw string value from the request
     * @param allowlist column name → Java field type map
     * @return a one-element list for scalar operators; one element per comma-separated token
     *         for {@link FilterOperator#IN} and {@link FilterOperator#NOT_IN}
     * @throws InvalidFilterException on any validation failure
     */
    private List<Object> coerceValues(String column, FilterOperator operator,
                                       String rawValue,
                                       Map<String, Class<?>> allowlist) {
        // The unknown-column check comes first, so a bad column is reported before any
        // operator/type mismatch on it.
        Class<?> type = resolveType(column, allowlist);
        // LIKE and NOT_LIKE are only valid on String columns
        if ((operator == FilterOperator.LIKE || operator == FilterOperator.NOT_LIKE)
                && type != String.class) {
            throw new InvalidFilterException(
                    "Operator '" + operator.getToken() +
                    "' is only supported for String fields; field '" +
                    column + "' is not a String field");
        }
        // Comparison operators (gte, lte, gt, lt) are not valid on Boolean columns
        boolean isNumericComparison = operator == FilterOperator.GTE
                || operator == FilterOperator.LTE
                || operator == FilterOperator.GT
                || operator == FilterOperator.LT;
        if (isNumericComparison && type == Boolean.class) {
            throw new InvalidFilterException(
                    "Operator '" + operator.getToken() + "' is not supported for Boolean fields; "
                    + "field '" + column + "' is a Boolean field");
        }
        // The Boolean and LIKE checks above do not cover IN, so a Boolean column accepts a list
        // such as "true,false".
        if (operator == FilterOperator.IN || operator == FilterOperator.NOT_IN) {
            // The caller already rejects "", so this catches whitespace-only values such as "  ".
            if (rawValue.isBlank()) {
                throw new InvalidFilterException(
                        "Filter 'in' operator requires at least one value for field '"
                        + column + "'");
            }
            // Limit -1 keeps trailing empty tokens: "a,b," gives three parts. The empty one is
            // then coerced, becoming "" for String and a parse error for numbers. "," gives two
            // empty parts and is not caught by the next check.
            String[] parts = rawValue.split(",", -1);
            // A single blank token is rejected before the count limit is checked.
            if (parts.length == 1 && parts[0].isBlank()) {
                throw new InvalidFilterException(
                        "Filter 'in' operator requires at least one value for field '"
                        + column + "'");
            }
            // Checked before any coercion, so 101 tokens fail on the count even if some are
            // unparseable.
            if (parts.length > MAX_IN_VALUES) {
                throw new InvalidFilterException(
                        "Filter 'in' operator exceeds maximum of " + MAX_IN_VALUES +
                        " values for field '" + column + "'");
            }
            List<Object> values = new ArrayList<>(parts.length);
            for (String part : parts) {
                // Each token is trimmed, so "1, 2" works; the scalar path below does no trimming.
                values.add(coerceSingleValue(column, part.trim(), type));
            }
            return values;
        }
        // Untrimmed: "[eq]= 5" fails on an Integer column, because parseInt rejects the leading
        // space.
        return List.of(coerceSingleValue(column, rawValue, type));
    }

    /**
     * Resolves the Java field type for a column from the allowlist.
     *
     * @param column   the bracket-notation column name
     * @param allowlist column name → Java field type map
     * @return the Java field type (e.g. {@code Integer.class}, {@code String.class})
     * @throws InvalidFilterException (400, field "filter") when the column is unknown
     */
    private Class<?> resolveType(String column, Map<String, Class<?>> allowlist) {
        Class<?> type = allowlist.get(column);
        if (type == null) {
            throw new InvalidFilterException(
                    "Unknown filter field: '" + column +
                    "'. Field is not a recognised column name.");
        }
        return type;
    }

    /**
     * Coerces a single raw string to a typed Java object according to the field type.
     *
     * @param column the column name used in error messages
     * @param raw    the string to coerce (already trimmed for IN/NOT_IN list elements)
     * @param type   the Java field type
     * @return a typed object ready for use in a parameterised query
     * @throws InvalidFilterException (400, field "filter") on parse failure
     */
    private Object coerceSingleValue(String column, String raw, Class<?> type) {
        // LIKE values are bound unescaped, so % and _ sent by the client act as wildcards. Types
        // not listed below, such as Long, fall through and stay strings.
        if (type == String.class) {
            return raw;
        }
        if (type == Integer.class) {
            try {
                // Rejects decimals such as "1.5" and anything outside the int range, e.g.
                // "2147483648".
                return Integer.parseInt(raw);
            } catch (NumberFormatException e) {
                throw new InvalidFilterException(
                        "Cannot parse '" + raw + "' as INTEGER for field '" + column + "'");
            }
        }
        if (type == Short.class) {
            try {
                // The range is -32768 to 32767, so "40000" is rejected with a 400 error.
                return Short.parseShort(raw);
            } catch (NumberFormatException e) {
                throw new InvalidFilterException(
                        "Cannot parse '" + raw + "' as SMALLINT for field '" + column + "'");
            }
        }
        if (type == Double.class) {
            try {
                // Also accepts "NaN", "Infinity", exponents such as "1e3", and surrounding
                // whitespace.
                return Double.parseDouble(raw);
            } catch (NumberFormatException e) {
                throw new InvalidFilterException(
                        "Cannot parse '" + raw + "' as DOUBLE for field '" + column + "'");
            }
        }
        if (type == LocalDateTime.class) {
            try {
                // The T separator is required, and seconds and fractions are optional, so
                // "…T08:15" parses. A trailing offset such as "Z", or a space in place of T, is
                // rejected.
                return LocalDateTime.parse(raw, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            } catch (DateTimeParseException e) {
                throw new InvalidFilterException(
                        "Cannot parse '" + raw + "' as TIMESTAMP for field '" + column +
                        "' -- expected ISO-8601 format yyyy-MM-ddTHH:mm:ss");
            }
        }
        if (type == Boolean.class) {
            // Case-insensitive, so "TRUE" works; "1", "yes" or "J" are rejected.
            if ("true".equalsIgnoreCase(raw)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase(raw)) {
                return Boolean.FALSE;
            }
            throw new InvalidFilterException(
                    "Cannot parse '" + raw + "' as BOOLEAN for field '" + column +
                    "' -- expected 'true' or 'false'");
        }
        // Fallback: treat as string
        return raw;
    }
}

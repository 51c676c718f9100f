package de.torrono.blineserver.web.generic.filter;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

/**
 * Thrown when a filter request parameter references an unknown column/field, cannot be coerced
 * to the column's Java type, uses an unknown operator, or specifies an invalid
 * {@link FilterOperator#IN} / {@link FilterOperator#NOT_IN} list.
 *
 * <p>Returned as HTTP 400 (Bad Request) with a structured error body:
 * <pre>
 * { "errors": [ { "field": "filter", "reason": "Cannot parse 'abc' as INTEGER for field 'id'" } ] }
 * </pre>
 *
 * <p>Covers both scalar operator errors (unknown column, cannot-parse) and IN/NOT_IN list
 * errors (empty values, unparseable token, count over limit).
 */
public class InvalidFilterException extends FieldErrorException {

    /**
     * @param message human-readable reason, e.g. {@code "Cannot parse 'abc' as INTEGER for
     *                field 'id'"}
     */
    public InvalidFilterException(String message) {
        // Every filter failure shares status 400 and field "filter", whether it is an unknown
        // column, an unknown operator, a parse failure or an IN-list problem. Only the message
        // distinguishes them.
        super(HttpStatus.BAD_REQUEST, "filter", message);
    }
}

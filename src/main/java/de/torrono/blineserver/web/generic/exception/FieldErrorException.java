package de.torrono.blineserver.web.generic.exception;

import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ProblemDetail;
import org.springframework.web.ErrorResponseException;

/**
 * Base class for exceptions that carry a field-level validation error
 * in RFC 9457 format.
 *
 * <p>Adds an {@code errors} array to the problem detail body:
 *
 * <pre>{@code
 * {
 *   "status": 400,
 *   "title": "Bad Request",
 *   "detail": "...",
 *   "errors": [{ "field": "fieldName", "reason": "..." }]
 * }
 * }</pre>
 *
 * <p>Concrete subclasses such as {@link UnknownBodyFieldException}
 * and {@link de.torrono.blineserver.web.generic.filter.InvalidFilterException}
 * pass their specific field name and reason to this constructor.
 */
public abstract class FieldErrorException extends ErrorResponseException {

    /**
     * @param status  HTTP status to send
     * @param field   the offending request field name (e.g. {@code "additionalFields"},
     *                {@code "filter"}, {@code "file"}, {@code "column"})
     * @param message human-readable reason describing why the field was rejected
     */
    protected FieldErrorException(HttpStatus status, String field, String message) {
        // The null third argument means no cause is attached to the response exception.
        super(status, buildBody(status, field, message), null);
    }

    private static ProblemDetail buildBody(HttpStatus status, String field, String message) {
        ProblemDetail pd = ProblemDetail.forStatusAndDetail(status, message);
        pd.setTitle(status.getReasonPhrase());
        // The message appears twice, as detail and as the reason in the errors entry. List.of and
        // Map.of reject nulls, so a null field or message throws NullPointerException while the
        // exception is being constructed.
        pd.setProperty("errors", List.of(Map.of("field", field, "reason", message)));
        return pd;
    }
}

package de.torrono.blineserver.web.generic.exception;

import org.springframework.http.HttpStatus;

/**
 * Thrown when a BLOB-column operation references a column name that does not exist.
 *
 * <p>Returned as HTTP 400 (Bad Request) with a structured error body:
 * <pre>
 * { "errors": [ { "field": "column", "reason": "..." } ] }
 * </pre>
 */
public class BlobColumnNotFoundException extends FieldErrorException {

    /**
     * @param message human-readable reason
     */
    public BlobColumnNotFoundException(String message) {
        // The field name "column" is shared with BlobColumnTypeException, so a client can tell the
        // two apart only by the reason.
        super(HttpStatus.BAD_REQUEST, "column", message);
    }
}

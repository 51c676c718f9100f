package de.torrono.blineserver.web.generic.exception;

import org.springframework.http.HttpStatus;

/**
 * Thrown when a BLOB-column operation targets a column whose database type is not a binary type.
 *
 * <p>Returned as HTTP 400 (Bad Request). The distinction from
 * {@link BlobColumnNotFoundException} (also HTTP 400) is the message text.
 *
 * <pre>
 * { "errors": [ { "field": "column", "reason": "..." } ] }
 * </pre>
 */
public class BlobColumnTypeException extends FieldErrorException {

    /**
     * @param message human-readable reason
     */
    public BlobColumnTypeException(String message) {
        // Same status and field name as BlobColumnNotFoundException; only the message tells a
        // client which of the two cases happened.
        super(HttpStatus.BAD_REQUEST, "column", message);
    }
}

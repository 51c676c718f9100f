package de.torrono.blineserver.web.generic.exception;

import org.springframework.http.HttpStatus;

/**
 * Thrown when a BLOB upload request carries a {@code Content-Type} that is not supported.
 *
 * <p>Returned as HTTP 415 (Unsupported Media Type) with a structured error body:
 * <pre>
 * { "errors": [ { "field": "file", "reason": "..." } ] }
 * </pre>
 */
public class UnsupportedBlobMediaTypeException extends FieldErrorException {

    /**
     * @param message human-readable reason
     */
    public UnsupportedBlobMediaTypeException(String message) {
        // Unlike the other field errors this one answers 415, and the error is attributed to the
        // "file" field rather than to the Content-Type header.
        super(HttpStatus.UNSUPPORTED_MEDIA_TYPE, "file", message);
    }
}

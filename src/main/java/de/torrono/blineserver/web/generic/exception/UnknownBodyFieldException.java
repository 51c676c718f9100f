package de.torrono.blineserver.web.generic.exception;

import org.springframework.http.HttpStatus;

/**
 * Thrown when a request body contains one or more unknown fields that cannot be
 * resolved to known table columns.
 *
 * <p>Returned as HTTP 400 (Bad Request) with a structured error body:
 * <pre>
 * { "errors": [ { "field": "additionalFields", "reason": "..." } ] }
 * </pre>
 */
public class UnknownBodyFieldException extends FieldErrorException {

    /**
     * @param message human-readable reason
     */
    public UnknownBodyFieldException(String message) {
        // The reported field is always the fixed name "additionalFields", never the unknown key
        // itself; any key names have to be carried in the message.
        super(HttpStatus.BAD_REQUEST, "additionalFields", message);
    }
}

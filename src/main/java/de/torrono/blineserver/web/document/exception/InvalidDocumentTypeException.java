package de.torrono.blineserver.web.document.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

/**
 * Raised when the caller passes an unrecognised {@code BELEGTYP} (Documenttype).
 * Valid values are {@code V} (sales) and {@code E} (purchase).
 */
public class InvalidDocumentTypeException extends FieldErrorException {

    public InvalidDocumentTypeException(String message) {
        // 400 keyed to "type", because BELEGTYP comes from the request path rather than the body.
        super(HttpStatus.BAD_REQUEST,
                "type",
                message);
    }
}

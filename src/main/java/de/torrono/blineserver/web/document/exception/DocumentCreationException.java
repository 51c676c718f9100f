/*
 * Reports a failed document creation as a field error on "document" with HTTP 422, passing the
 * caller's message through unchanged.
 */
package de.torrono.blineserver.web.document.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

/**
 * Raised when document creation fails.
 */
public class DocumentCreationException extends FieldErrorException {

    public DocumentCreationException(String message) {
        super(HttpStatus.UNPROCESSABLE_CONTENT,
                "document",
                message);
    }
}

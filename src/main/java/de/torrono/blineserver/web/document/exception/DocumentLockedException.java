package de.torrono.blineserver.web.document.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

/**
 * Raised when a request targets a locked document, i.e. one that has been finalised,
 * posted to accounting, or printed. Locked documents must not be modified.
 */
public class DocumentLockedException extends FieldErrorException {

    public DocumentLockedException(String reason) {
        // 409 rather than 422: the request may be valid, but the document's locked state forbids
        // any change.
        super(HttpStatus.CONFLICT,
                "document",
                reason);
    }
}

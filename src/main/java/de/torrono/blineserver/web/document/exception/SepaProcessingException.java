package de.torrono.blineserver.web.document.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

/**
 * Raised when the SEPA processing of a document fails.
 */
public class SepaProcessingException extends FieldErrorException {

    public SepaProcessingException(String message) {
        // 422 keyed to "sepa", so clients can tell SEPA failures apart from other rule violations.
        super(HttpStatus.UNPROCESSABLE_CONTENT,
                "sepa",
                message);
    }
}

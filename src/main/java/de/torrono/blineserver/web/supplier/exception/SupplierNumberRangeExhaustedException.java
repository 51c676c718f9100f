/*
 * Reports an error on the liefernr field with HTTP 422 Unprocessable Content and the caller's
 * message.
 */
package de.torrono.blineserver.web.supplier.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

public class SupplierNumberRangeExhaustedException extends FieldErrorException {

    public SupplierNumberRangeExhaustedException(String message) {
        super(HttpStatus.UNPROCESSABLE_CONTENT, "liefernr", message);
    }
}

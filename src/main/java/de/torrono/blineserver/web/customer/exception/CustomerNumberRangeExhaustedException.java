/*
 * Field error on the kundennr field that carries HTTP status 422 and the message passed in by the
 * caller.
 */
package de.torrono.blineserver.web.customer.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

public class CustomerNumberRangeExhaustedException extends FieldErrorException {
    public CustomerNumberRangeExhaustedException(String message) {
        super(HttpStatus.UNPROCESSABLE_CONTENT, "kundennr", message);
    }
}

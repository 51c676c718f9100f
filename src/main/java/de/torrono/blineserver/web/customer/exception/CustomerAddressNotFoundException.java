/*
 * Field error on the adressnr field that carries HTTP status 422 and the message passed in by the
 * caller.
 */
package de.torrono.blineserver.web.customer.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

public class CustomerAddressNotFoundException extends FieldErrorException {
    public CustomerAddressNotFoundException(String message) {
        super(HttpStatus.UNPROCESSABLE_CONTENT, "adressnr", message);
    }
}

/*
 * Reports an error on the adressnr field with HTTP 422 Unprocessable Content and the caller's
 * message.
 */
package de.torrono.blineserver.web.supplier.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

public class SupplierAddressNotFoundException extends FieldErrorException {

    public SupplierAddressNotFoundException(String message) {
        super(HttpStatus.UNPROCESSABLE_CONTENT, "adressnr", message);
    }
}

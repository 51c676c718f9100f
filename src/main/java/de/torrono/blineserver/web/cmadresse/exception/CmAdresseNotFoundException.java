/*
 * Reports an error with status UNPROCESSABLE_CONTENT (422) tied to the field adressnr, passing the
 * caller's message through to FieldErrorException.
 */
package de.torrono.blineserver.web.cmadresse.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

public class CmAdresseNotFoundException extends FieldErrorException {

  public CmAdresseNotFoundException(String message) {
    super(HttpStatus.UNPROCESSABLE_CONTENT, "adressnr", message);
  }
}

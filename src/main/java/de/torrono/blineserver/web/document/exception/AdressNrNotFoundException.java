package de.torrono.blineserver.web.document.exception;

import de.torrono.blineserver.web.generic.exception.FieldErrorException;

import org.springframework.http.HttpStatus;

/**
 * Thrown when an adressnr submitted in the request body does not exist in the expected master-data
 * table. For {@code BELEGTYP = 'V'} the expected table is KUNDEN; otherwise it is LIEFER.
 */
public class AdressNrNotFoundException extends FieldErrorException {

    public AdressNrNotFoundException(Integer adressnr, String type) {
        // Reported as 422 against the request field adressnr.
        super(HttpStatus.UNPROCESSABLE_CONTENT,
                "adressnr",
                "adressnr " + adressnr + " does not exist in " + tableFor(type));
    }

    /**
     * Only the exact string "V" maps to KUNDEN. Null, lowercase "v" or any other value names
     * LIEFER.
     */
    private static String tableFor(String type) {
        return "V".equals(type) ? "KUNDEN" : "LIEFER";
    }
}

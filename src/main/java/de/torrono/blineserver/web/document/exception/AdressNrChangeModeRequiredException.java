package de.torrono.blineserver.web.document.exception;

import de.torrono.blineserver.web.document.AdressNrChangeMode;

import java.util.List;

import lombok.Getter;

/**
 * Thrown when a PUT request tries to change the customer/supplier address number on a document
 * that has existing positions but the {@code adressNrChangeMode} query parameter is missing or
 * contains a value that is invalid for the referenced document type.
 * <p>
 * Carries the document type and the valid modes so clients can present an appropriate dialog.
 */
@Getter
public class AdressNrChangeModeRequiredException extends RuntimeException {

    /** BELEGTYP of the document being updated (V or E). */
    private final String documentType;

    /** Modes that are valid for this document type. */
    private final List<AdressNrChangeMode> validModes;

    /**
     * Raised for 'V' or 'E' documents when positions exist. validModes tells the client which
     * choices to offer, e.g. REPRICE and KEEP_PRICES for 'V', CONFIRM for 'E'.
     */
    public AdressNrChangeModeRequiredException(String documentType, List<AdressNrChangeMode> validModes) {
        super("adressNrChangeMode is required or invalid for document type '" + documentType
                + "' when adressnr changes on a document with positions");
        this.documentType = documentType;
        this.validModes = validModes;
    }
}

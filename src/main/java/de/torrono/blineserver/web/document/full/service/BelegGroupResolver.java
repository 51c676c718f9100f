package de.torrono.blineserver.web.document.full.service;

import de.torrono.blineserver.web.document.BelegValidation;
import de.torrono.blineserver.web.document.exception.InvalidDocumentTypeException;

import java.util.Locale;

final class BelegGroupResolver {

    private BelegGroupResolver() {}

    /**
     * Maps BELEGTYP to the corresponding validation group marker interface.
     *
     * @param type "E" (purchase) or "V" (sales)
     * @return the group class to pass into {@link jakarta.validation.Validator#validate}
     * @throws InvalidDocumentTypeException if the type is unknown
     */
    static Class<?> resolve(String type) {
        // Upper-cased with Locale.ROOT so "e" and "v" match regardless of the default locale. A
        // null type throws NullPointerException here, not InvalidDocumentTypeException.
        return switch (type.toUpperCase(Locale.ROOT)) {
            case "E" -> BelegValidation.PurchaseDocument.class;
            case "V" -> BelegValidation.SalesDocument.class;
            default  -> throw new InvalidDocumentTypeException("Unknown document type: " + type);
        };
    }
}

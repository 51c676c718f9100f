package de.torrono.blineserver.web.cmadresse;

/**
 * Marker interfaces used as validation groups.
 */
public interface CmAdresseValidation {

    /** Group for creating an address. */
    interface OnAddressCreate {}

    /** Group for creating an address together with a contact. */
    interface OnContactCreate {}
}

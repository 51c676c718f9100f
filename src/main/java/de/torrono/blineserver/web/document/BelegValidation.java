package de.torrono.blineserver.web.document;

/**
 * Validation groups for document header fields, so that the same field can carry different
 * constraints for sales and purchase documents or on create.
 */
public interface BelegValidation {
    /** Sales document (Customer). */
    interface SalesDocument {}
    /** Purchase document (Supplier). */
    interface PurchaseDocument {}
    /** Create operation. */
    interface OnCreate {}
}

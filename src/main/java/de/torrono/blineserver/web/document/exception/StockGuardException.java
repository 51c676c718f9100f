package de.torrono.blineserver.web.document.exception;

import lombok.Getter;

/**
 * Thrown when a sales position would leave insufficient stock for the article.
 */
@Getter
public class StockGuardException extends RuntimeException {

    private final String articleNr;

    /** Suggested quantity to use instead, if any. */
    private final Double suggestedMenge;

    /** Stock at the moment of the check. */
    private final Double currentStock;

    /** Projected stock after the booking. */
    private final Double projectedStock;

    /**
     * The quantities are boxed and may be null, e.g. when no suggestion exists. Only articleNr
     * appears in the message.
     */
    public StockGuardException(String articleNr, Double suggestedMenge, Double currentStock, Double projectedStock) {
        super("Insufficient stock for article " + articleNr);
        this.articleNr = articleNr;
        this.suggestedMenge = suggestedMenge;
        this.currentStock = currentStock;
        this.projectedStock = projectedStock;
    }
}

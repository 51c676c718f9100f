package de.torrono.blineserver.web.document;

/**
 * Specifies how position prices are handled when the adress number is changed on an existing
 * document via PUT (adressNrChangeMode).
 * <p>
 * {@code REPRICE} – re-resolves all position prices from the new customer's price lists
 * {@code KEEP_PRICES} – preserves existing position prices (marks positions as manually priced)
 * {@code CONFIRM} – rebooks the supplier with no price changes (purchase variant)
 */
public enum AdressNrChangeMode {

    /**
     * Per the PUT contract, REPRICE and KEEP_PRICES are valid for sales documents ('V') and
     * CONFIRM for purchase documents ('E').
     */
    REPRICE("Re-resolves all position prices from the new customer's price lists"),
    KEEP_PRICES("Preserves existing position prices (marks positions as manually priced)"),
    CONFIRM("Rebooks the supplier without price changes");

    private final String description;

    AdressNrChangeMode(String description) {
        this.description = description;
    }

    /**
     * Human-readable text for clients. Request binding uses the constant names, not this
     * description.
     */
    public String getDescription() {
        return description;
    }
}

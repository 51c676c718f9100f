package de.torrono.blineserver.license.model;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Known GDI Vision product variants.
 *
 * <p>Only these two values are accepted as {@code variant} claims in the GDI license JWT
 * for Vision licensing. Any other variant results in {@link #isVisionVariant(String)}
 * returning {@code false}.</p>
 */
public enum ProductVariant {
    /**
     * Matching ignores case and surrounding whitespace, so " vision profi " is accepted as
     * VISION_PROFI.
     */
    VISION_PROFI("Vision Profi"),
    VISION_UNLIMITED("Vision Unlimited");

    /** Variant name as it appears in the JWT {@code variant} claim. */
    private final String variantName;

    /** Set of lowercase allowed variants for fast lookup. */
    private static final Set<String> ALLOWED_LOWERCASE =
            Arrays.stream(values()).map(v -> v.variantName.toLowerCase(java.util.Locale.ROOT))
                    .collect(Collectors.toUnmodifiableSet());

    ProductVariant(String variantName) {
        this.variantName = variantName;
    }

    /**
     * Check if the given variant matches a known Vision product variant,
     * ignoring case and surrounding whitespace.
     *
     * @param variant the product variant
     * @return {@code true} if the variant is a known Vision product
     */
    public static boolean isVisionVariant(String variant) {
        // A missing variant counts as not Vision instead of throwing.
        if (Objects.isNull(variant)) {
            return false;
        }

        return ALLOWED_LOWERCASE.contains(variant.strip().toLowerCase(java.util.Locale.ROOT));
    }
}

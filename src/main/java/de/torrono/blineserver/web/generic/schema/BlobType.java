package de.torrono.blineserver.web.generic.schema;

/**
 * Classifies blob columns by Firebird sub-type.
 *
 * <ul>
 *   <li>{@link #TEXT} — sub-type 1, text data</li>
 *   <li>{@link #BINARY} — sub-type 0 or any other sub-type, binary data</li>
 * </ul>
 */
public enum BlobType {

    /**
     * BLOB sub-type 1. Contains text data.
     */
    TEXT,

    /**
     * BLOB sub-type 0 (default) or any other sub-type. Contains binary data.
     */
    BINARY;

    /**
     * Classifies a Firebird blob sub-type integer into a {@link BlobType}.
     * Sub-type 1 maps to {@link #TEXT}, all others (including 0) map to {@link #BINARY}.
     *
     * @param subType the Firebird blob sub-type value from the database
     * @param wasNull {@code true} if the value was SQL {@code NULL} (treat as {@link #BINARY})
     * @return the corresponding {@link BlobType}
     */
    public static BlobType fromSubtype(int subType, boolean wasNull) {
        // The NULL and sub-type 0 cases return the same value as the final fallback; only sub-type
        // 1 ever yields TEXT.
        if (wasNull || subType == 0) {
            return BINARY;
        }
        if (subType == 1) {
            return TEXT;
        }
        return BINARY;
    }
}

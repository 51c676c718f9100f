/*
 * Holds one column's Firebird type code, maximum length and blob sub-type.
 */
package de.torrono.blineserver.web.generic.schema;

public record ColumnMeta(
        int firebirdType,
        int maxLength,
        int blobSubtype) {
}

package de.torrono.blineserver.license.model;

/**
 * Product identification embedded in the GDI license JWT.
 *
 * @param variant product variant (e.g. {@code "Vision Profi"} or {@code "Vision Unlimited"})
 * @param name    human-readable product name
 * @param oem     OEM identifier
 */
public record ProductInfo(String variant, String name, String oem) {
}

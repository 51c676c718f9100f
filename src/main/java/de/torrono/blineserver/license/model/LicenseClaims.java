package de.torrono.blineserver.license.model;

import java.util.Map;

/**
 * Decoded GDI license JWT claims.
 *
 * @param product       product identification (variant, name, oem)
 * @param account       account descriptor (type_id)
 * @param retailPartner reseller information
 * @param license       license instance data (id, install_version, license_type_id)
 * @param exp           expiry timestamp (Unix epoch seconds)
 * @param modules       optional module map
 */
public record LicenseClaims(
        ProductInfo product,
        AccountInfo account,
        Map<String, Object> retailPartner,
        LicenseInfo license,
        Long exp,
        Map<String, Boolean> modules
) {
}

package de.torrono.blineserver.license.model;

/**
 * License instance data from the GDI license JWT.
 *
 * @param id             license instance identifier
 * @param installVersion installation version identifier
 * @param licenseTypeId  license type / scope identifier
 */
public record LicenseInfo(
        Integer id,
        String installVersion,
        Integer licenseTypeId
) {
}

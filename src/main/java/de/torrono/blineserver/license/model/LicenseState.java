package de.torrono.blineserver.license.model;

import java.util.Map;

/**
 * Current license state held by {@link de.torrono.blineserver.license.GdiLicenseService}.
 *
 * <p>The {@code modulePermits} map contains the module codes granted
 * in the current JWT's {@code modules} claim.</p>
 *
 * @param visionLicensed  {@code true} if the JWT is valid and a non-expired Vision-Lizenz is present
 * @param readOnly        {@code true} if write operations should be disabled
 * @param modulePermits   module codes permitted in the current JWT
 */
public record LicenseState(
        boolean visionLicensed,
        boolean readOnly,
        Map<String, Boolean> modulePermits
) {
}

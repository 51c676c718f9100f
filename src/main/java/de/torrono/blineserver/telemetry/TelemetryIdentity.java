package de.torrono.blineserver.telemetry;

/**
 * Carries the currently active GDI license identity needed for telemetry metadata.
 */
public record TelemetryIdentity(
        Integer licenseId,
        String installVersion,
        Integer licenseTypeId,
        Integer accountTypeId
) {
}

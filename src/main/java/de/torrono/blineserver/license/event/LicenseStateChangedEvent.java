package de.torrono.blineserver.license.event;

import de.torrono.blineserver.license.model.LicenseState;

/**
 * Spring application event fired when the GDI license state changes
 * (e.g. switches between read-only and read-write mode).
 *
 * @param newState the new license state after the change
 */
public record LicenseStateChangedEvent(LicenseState newState) {
}

/*
 * Immutable event holding a server's previous and new active flags; hasChanged compares them and
 * getChangeDescription renders both as text.
 */
package de.torrono.blineserver.config.event;

public record ServerActiveStateChangeEvent(String serverName, boolean wasActive, boolean isActive) {

	public boolean hasChanged() {
		return this.wasActive != this.isActive;
	}

	public String getChangeDescription() {
		return "%s: %s -> %s".formatted(serverName, wasActive ? "active" : "inactive", isActive ? "active" : "inactive");
	}

}

package de.torrono.blineserver.service.model;

import java.util.function.BooleanSupplier;

/**
 * Immutable value object describing a single BLineServer module to be launched.
 *
 * @param name          Display name of the module
 * @param configEnabled Supplies whether this server module should be started
 * @param moduleKey     Key identifying the module
 * @param parameter     The parameter passed to the executable for this module
 */
public record ServerDef(
        String name,
        BooleanSupplier configEnabled,
        String moduleKey,
        ServerParameter parameter
) {
}

package de.torrono.blineserver.script;

/**
 * Thrown when a GDI script file cannot be found in the mandant's
 * {@code Script/} directory or the parent directory's {@code Script/} directory.
 */
public class ScriptNotFoundException extends RuntimeException {

    /**
     * Unchecked, so callers of resolve need no throws clause. The message carries the name without
     * extension.
     */
    public ScriptNotFoundException(String name) {
        super("GDI script not found: " + name);
    }
}

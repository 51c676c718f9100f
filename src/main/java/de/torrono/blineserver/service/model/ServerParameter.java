package de.torrono.blineserver.service.model;

/**
 * Represents a single command-line parameter for the BLineServer serve-service.
 *
 * <p>Serializes as either {@code -name value} (named) or {@code -name} (flag).</p>
 *
 * @param name   the parameter name without leading dash (e.g., {@code "http-features"})
 * @param value  the parameter value, or {@code null} for boolean flags
 * @param isFlag {@code true} for boolean flags that carry no value
 */
public record ServerParameter(String name, String value, boolean isFlag) {

    /**
     * Creates a named parameter with a value (e.g., {@code -port 8080}).
     *
     * @param name  the parameter name without leading dash
     * @param value the parameter value
     * @return a new {@link ServerParameter}
     */
    public static ServerParameter named(String name, String value) {
        // named("port", "8080") renders as "-port 8080". A null value renders as "-port null".
        return new ServerParameter(name, value, false);
    }

    /**
     * Creates a boolean flag (e.g., {@code -enable}).
     *
     * @param name the flag name without leading dash
     * @return a new {@link ServerParameter}
     */
    public static ServerParameter flag(String name) {
        // The value stays null, and toString ignores it whenever isFlag is true.
        return new ServerParameter(name, null, true);
    }

    @Override
    public String toString() {
        // The value is appended as-is with no quoting, so any spaces stay inside the single
        // returned string.
        return isFlag ? "-" + name : "-" + name + " " + value;
    }
}

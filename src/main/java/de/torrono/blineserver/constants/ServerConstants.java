/*
 * Defines timing limits for restarting and stopping servers, the names of five server types, a
 * module key for the KbmMW query server, and per-server parameter name prefixes.
 */
package de.torrono.blineserver.constants;

/**
 * Server lifecycle and health monitoring constants.
 * Centralized location for all server-related constants.
 */
public final class ServerConstants {

    // Server Lifecycle Constants
    public static final int RESTART_DELAY_MS = 5000;
    /**
     * In milliseconds: 10000 is 10 seconds, and the restart delay of 5000 is 5 seconds.
     */
    public static final int SHUTDOWN_TIMEOUT_MS = 10000;
    public static final int MAX_RESTART_ATTEMPTS = 5;
    /**
     * 300000 ms is 5 minutes.
     */
    public static final long CRASH_RESET_UPTIME_MS = 300000L;

    // Server Configuration Constants
    public static final String SERVER_KBM_MW_QUERY = "KbmMWQueryServer";
    public static final String SERVER_ELDOS_HTTP = "EldosHTTPServer";
    public static final String SERVER_ELDOS_SSL = "EldosSSLServer";
    public static final String SERVER_TIMER_EVENT = "TimerEventServer";
    public static final String SERVER_FIB_PLUS_EVENT = "FibPlusEventServer";

    /**
     * Contains spaces and pipe characters as part of the value.
     */
    public static final String MODULE_KEY_KBM_MW_QUERY = "BLine-Server | KbmMW | Query-Server";

    // Server Parameter Prefixes
    public static final String PARAM_KBM_MW_EXECUTE = "KbmMW$Execute$";
    /**
     * Each prefix ends with a literal dollar sign and pairs with one server type above.
     */
    public static final String PARAM_ELDOS_EXECUTE = "Eldos$Execute$";
    public static final String PARAM_ELDOS_SSL_EXECUTE = "EldosSSL$Execute$";
    public static final String PARAM_TIMER_EVENT_EXECUTE = "TimerEvent$Execute$";
    public static final String PARAM_FIB_EVENT_EXECUTE = "FibEvent$Execute$";

    private ServerConstants() {
        // Utility class - prevent instantiation
    }
}

/*
 * Holds the string keys and paths used to find settings: entries of the BLine configuration file
 * for the database, operator login and each server's active flag, port or interval; the Spring
 * property naming that file; relative paths for the configuration and certificate files; and the
 * Spring Boot SSL certificate property. The values are the literal key names, so changing a value
 * changes which entry a key names, while renaming a constant does not.
 */
package de.torrono.blineserver.constants;

/**
 * Configuration property names and file paths.
 * Centralized location for all configuration-related constants.
 */
public final class ConfigConstants {

    private ConfigConstants() {
        // Utility class - prevent instantiation
    }

    // Database Configuration Properties
    public static final String PROP_SERVICE_NAME = "SerivceName";
    /**
     * Database and operator login keys; values such as DBPassword are key names, not credentials.
     */
    public static final String PROP_DATABASE_NAME = "DatabaseName";
    public static final String PROP_DB_USER_NAME = "DBUserName";
    public static final String PROP_DB_PASSWORD = "DBPassword";
    public static final String PROP_DB_SQL_DIALECT = "DBSQLDialect";
    public static final String PROP_OPERATOR_NAME = "BedName";
    public static final String PROP_OPERATOR_PASSWORD = "BedPass";

    // Client & Server Configuration Properties
    public static final String PROP_CLIENT_DIRECTORY = "MandantVerz";
    /**
     * Server entries mostly pair an active flag ending in Aktiv with a port, interval, CPU mask or
     * stream format key.
     */
    public static final String PROP_KBM_MW_QUERY_SERVER_ACTIVE = "KbmMWQueryServerAktiv";
    public static final String PROP_KBM_MW_STREAM_FORMAT = "KbmMWStreamFormat";
    public static final String PROP_KBM_MW_QUERY_CPU_MASK = "KbmMWQueryCPUMask";
    public static final String PROP_KBM_MW_QUERY_PORT = "KbmMWQueryPort";
    public static final String PROP_ELDOS_HTTP_SERVER_ACTIVE = "EldosHTTPServerAktiv";
    public static final String PROP_ELDOS_HTTP_SERVER_PORT = "EldosHTTPServerPort";
    public static final String PROP_ELDOS_SSL_SERVER_ACTIVE = "EldosSSLServerAktiv";
    public static final String PROP_ELDOS_SSL_SERVER_PORT = "EldosSSLServerPort";
    public static final String PROP_TIMER_EVENT_SERVER_ACTIVE = "TimerEventServerAktiv";
    public static final String PROP_TIMER_EVENT_INTERVAL = "TimerEventIntervall";
    public static final String PROP_FIB_PLUS_EVENT_SERVER_ACTIVE = "FIBPlusEventServerAktiv";
    public static final String PROP_FIB_PLUS_EVENT_SERVER_PORT = "FIBPlusEventServerPort";
    public static final String PROP_API_PORT = "ApiPort";

    // Configuration File Paths
    public static final String CONFIG_DIRECTORY = "config";
    /**
     * A dotted Spring property name, unlike the configuration file keys above.
     */
    public static final String PROP_CONFIG_FILE_PROPERTY = "bline.server.config-file";
    public static final String DEFAULT_CONFIG_FILE = "BLineServer/BLine.cfg";

    // SSL Configuration
    public static final String PROP_SSL_ACTIVE = "SSLAktiv";
    /**
     * These certificate paths share the BLineServer directory with DEFAULT_CONFIG_FILE and, like
     * it, are relative.
     */
    public static final String USER_CERT_PATH = "BLineServer/ApiCertificate.pem";
    public static final String GENERATED_CERT_PATH = "BLineServer/generated-cert.pem";
    /**
     * Standard Spring Boot key for a PEM certificate; CertExpiryMonitor reads it and accepts
     * inline PEM text or a file path.
     */
    public static final String SPRING_SSL_CERTIFICATE = "server.ssl.certificate";
}

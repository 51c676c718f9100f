/*
 * Reads a key-value configuration file into fields. The file path comes from ExecutableConfig's
 * configFile and is resolved against the current directory. Every getter reads the fields under
 * one shared read lock, while loadConfig rewrites all of them under the write lock. At bean start,
 * startFileWatcher loads the file once and registers a watcher whose callback runs
 * reloadAndNotify. That method snapshots the five activation flags and the API port, reloads,
 * warns when the API port moved and publishes an event for each flag that flipped. The same
 * instance sets the web server port from the loaded API port.
 */
package de.torrono.blineserver.config;

import de.torrono.blineserver.config.event.ServerActiveStateChangeEvent;
import de.torrono.blineserver.constants.ConfigConstants;
import de.torrono.blineserver.constants.ServerConstants;
import de.torrono.blineserver.util.FileWatcherHelper;
import de.torrono.blineserver.util.KeyValueConfigParser;
import de.torrono.blineserver.util.PathHelper;
import de.torrono.core.crypt.GDICrypt;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.web.server.ConfigurableWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Component;

/**
 * Loads and exposes BLine.cfg configuration. All getters are thread-safe: they acquire a read
 * lock so concurrent callers are safe and writers (hot-reload / reload) are blocked until active
 * readers finish.
 *
 * <p>Hot-reload: the FileWatcherHelper {@link #startFileWatcher()} is wired to
 * {@link PostConstruct}. The {@code @PreDestroy} counterpart
 * {@link #stopFileWatcher()} stops the watcher on context close.
 *
 * <p>Server active-state changes are published as {@link ServerActiveStateChangeEvent}s.
 */
@Component
@Slf4j
public class BLineConfig implements WebServerFactoryCustomizer<ConfigurableWebServerFactory> {
    /**
     * Passed to KeyValueConfigParser.parse, so the file's bytes are decoded as windows-1252 rather
     * than the platform default charset; non-ASCII names or paths in the file depend on it.
     */
    private static final Charset CONFIG_FILE_CHARSET = Charset.forName("windows-1252");

    private final ExecutableConfig executableConfig;
    private final ApplicationEventPublisher eventPublisher;

    /**
     * One lock guards every configuration field below; its read and write views are kept in the
     * next two fields so that withReadLock, reloadAndNotify and loadConfig all use the same pair.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    private final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();

    // Database Configuration
    private String serviceName;
    private String databaseName;
    private String dbUserName;
    private String dbPassword;
    private int dbSQLDialect;

    // BLine Operator Configuration
    private String operatorName;
    private String operatorPassword;

    // Client Directory
    private String clientDirectory;

    // Server Activation Flags
    private boolean kbmMWQueryServerActive;
    private String kbmMWStreamFormat;
    private int kbmMWQueryCPUMask;
    private int kbmMWQueryPort;

    private boolean eldosHTTPServerActive;
    private int eldosHTTPServerPort;

    private boolean eldosSSLServerActive;
    private int eldosSSLServerPort;

    private boolean timerEventServerActive;
    private int timerEventInterval;

    private boolean fibPlusEventServerActive;
    private int fibPlusEventServerPort;

    // REST API port (null = not configured)
    private Integer apiPort;

    /**
     * Assigned once by startFileWatcher and afterwards only stopped, never replaced.
     */
    private FileWatcherHelper fileWatcher;

    // --- Thread-safe getters (read-lock) ---

    private <T> T withReadLock(Supplier<T> supplier) {
        // Every getter funnels through here, so a caller never sees a half-finished reload; the
        // finally block releases the lock even if the supplier throws.
        readLock.lock();
        try {
            return supplier.get();
        } finally {
            readLock.unlock();
        }
    }

    public String getServiceName() {
        return withReadLock(() -> serviceName);
    }

    public String getDatabaseName() {
        return withReadLock(() -> databaseName);
    }

    public String getDbUserName() {
        return withReadLock(() -> dbUserName);
    }

    public String getDbPassword() {
        return withReadLock(() -> dbPassword);
    }

    public int getDbSQLDialect() {
        return withReadLock(() -> dbSQLDialect);
    }

    public String getOperatorName() {
        return withReadLock(() -> operatorName);
    }

    public String getOperatorPassword() {
        return withReadLock(() -> operatorPassword);
    }

    public String getClientDirectory() {
        return withReadLock(() -> clientDirectory);
    }

    public boolean isKbmMWQueryServerActive() {
        return withReadLock(() -> kbmMWQueryServerActive);
    }

    public String getKbmMWStreamFormat() {
        return withReadLock(() -> kbmMWStreamFormat);
    }

    public int getKbmMWQueryCPUMask() {
        return withReadLock(() -> kbmMWQueryCPUMask);
    }

    public int getKbmMWQueryPort() {
        return withReadLock(() -> kbmMWQueryPort);
    }

    public boolean isEldosHTTPServerActive() {
        return withReadLock(() -> eldosHTTPServerActive);
    }

    public int getEldosHTTPServerPort() {
        return withReadLock(() -> eldosHTTPServerPort);
    }

    public boolean isEldosSSLServerActive() {
        return withReadLock(() -> eldosSSLServerActive);
    }

    public int getEldosSSLServerPort() {
        return withReadLock(() -> eldosSSLServerPort);
    }

    public boolean isTimerEventServerActive() {
        return withReadLock(() -> timerEventServerActive);
    }

    public int getTimerEventInterval() {
        return withReadLock(() -> timerEventInterval);
    }

    public boolean isFibPlusEventServerActive() {
        return withReadLock(() -> fibPlusEventServerActive);
    }

    public int getFibPlusEventServerPort() {
        return withReadLock(() -> fibPlusEventServerPort);
    }

    public Optional<Integer> getApiPort() {
        // Wraps the nullable field while the lock is held, so an absent or rejected APIPORT comes
        // back as Optional.empty rather than null.
        return withReadLock(() -> Optional.ofNullable(apiPort));
    }

    /**
     * ApiPort from BLine.cfg wins over server.port. Applied once when the web server is built, so
     * a port changed by hot reload takes effect only after a restart.
     */
    @Override
    public void customize(ConfigurableWebServerFactory factory) {
        // With an empty Optional the factory is left untouched and keeps the port Spring resolved
        // from server.port; because the bean is fully initialised before use, the value read here
        // is the one from the load in startFileWatcher.
        getApiPort().ifPresent(factory::setPort);
    }

    public BLineConfig(ExecutableConfig executableConfig, ApplicationEventPublisher eventPublisher) {
        this.executableConfig = executableConfig;
        this.eventPublisher = eventPublisher;
    }

    @PostConstruct
    public void startFileWatcher() {
        // Loads synchronously before the watcher exists, so getters and customize already see file
        // values and the first change notification compares against a loaded state.
        loadConfig();

        // Resolved exactly as in loadConfig, so the watched file is the same file that gets
        // parsed.
        Path configFilePath = PathHelper.getFileInCurrentDirectory(executableConfig.getConfigFile());
        // The callback ignores the path it receives and always rereads and compares the whole
        // configuration.
        fileWatcher = new FileWatcherHelper(configFilePath, "Configuration file",
                path -> reloadAndNotify());
        try {
            fileWatcher.start();
        } catch (IOException e) {
            // A watcher that fails to start is only logged: the application keeps running on the
            // configuration loaded above, but later edits to the file are not picked up.
            log.error("Failed to start configuration file watcher: {}", e.getMessage(), e);
        }
    }

    @PreDestroy
    public void stopFileWatcher() {
        // Guards against a watcher that was never assigned by startFileWatcher.
        if (fileWatcher != null) {
            fileWatcher.stop();
        }
    }

    /**
     * Reloads config and publishes ServerActiveStateChangeEvents for any toggled flags.
     */
    void reloadAndNotify() {
        // Snapshot the pre-reload state under a single read lock for a consistent baseline
        boolean prevKbmMW;
        boolean prevEldosHTTP;
        boolean prevEldosSSL;
        boolean prevTimer;
        boolean prevFibPlus;
        Optional<Integer> prevApiPort;
        // The read lock is released before loadConfig because a ReentrantReadWriteLock cannot
        // upgrade a held read lock; asking for the write lock while still holding it would block
        // this thread forever.
        readLock.lock();
        try {
            prevKbmMW = kbmMWQueryServerActive;
            prevEldosHTTP = eldosHTTPServerActive;
            prevEldosSSL = eldosSSLServerActive;
            prevTimer = timerEventServerActive;
            prevFibPlus = fibPlusEventServerActive;
            prevApiPort = Optional.ofNullable(apiPort);
        } finally {
            readLock.unlock();
        }

        // Takes the write lock, so getter calls already in progress finish first and new ones wait
        // until every field has been reassigned.
        loadConfig();

        // Warn if APIPORT changed — it requires a server restart to take effect.
        if (!prevApiPort.equals(getApiPort())) {
            // Only logged, because customize ran once when the web server was built and the server
            // keeps its old port. Optional.equals compares contents, so unset to unset or 8080 to
            // 8080 stays silent, while empty to 8080 warns.
            log.warn("APIPORT has changed — a server restart is required to apply the new port");
        }

        // Publish events only for flags that actually changed (using the pre-reload snapshot)
        detectAndNotifyChanges(
                prevKbmMW, isKbmMWQueryServerActive(),
                prevEldosHTTP, isEldosHTTPServerActive(),
                prevEldosSSL, isEldosSSLServerActive(),
                prevTimer, isTimerEventServerActive(),
                prevFibPlus, isFibPlusEventServerActive());
    }

    /**
     * Builds one event per flag in a fixed order (KbmMW query, Eldos HTTP, Eldos SSL, timer,
     * FibPlus) and publishes only those whose hasChanged reports a change. For example, if only
     * eldosHTTPServerActive went from false to true, a single SERVER_ELDOS_HTTP event is logged
     * and published; a reload with no flipped flag publishes nothing.
     */
    private void detectAndNotifyChanges(
            boolean prevKbmMW, boolean newKbmMW,
            boolean prevEldosHTTP, boolean newEldosHTTP,
            boolean prevEldosSSL, boolean newEldosSSL,
            boolean prevTimer, boolean newTimer,
            boolean prevFibPlus, boolean newFibPlus) {

        List<ServerActiveStateChangeEvent> changes = List.of(
                new ServerActiveStateChangeEvent(ServerConstants.SERVER_KBM_MW_QUERY, prevKbmMW, newKbmMW),
                new ServerActiveStateChangeEvent(ServerConstants.SERVER_ELDOS_HTTP, prevEldosHTTP, newEldosHTTP),
                new ServerActiveStateChangeEvent(ServerConstants.SERVER_ELDOS_SSL, prevEldosSSL, newEldosSSL),
                new ServerActiveStateChangeEvent(ServerConstants.SERVER_TIMER_EVENT, prevTimer, newTimer),
                new ServerActiveStateChangeEvent(ServerConstants.SERVER_FIB_PLUS_EVENT, prevFibPlus, newFibPlus)
        );

        changes.stream()
                .filter(ServerActiveStateChangeEvent::hasChanged)
                .forEach(change -> {
                    log.info("Server state changed: {}", change.getChangeDescription());
                    // Runs after loadConfig has released the write lock, so listeners can call
                    // this bean's getters and read the new values.
                    eventPublisher.publishEvent(change);
                });
    }

    void loadConfig() {
        // The write lock covers the file read as well as every assignment, so readers also wait
        // during the disk I/O, and none of them sees a mix of old and new values.
        writeLock.lock();
        try {
            Path configPath = PathHelper.getFileInCurrentDirectory(executableConfig.getConfigFile());
            // Starts empty so that a failed read below still leaves something to read from. Every
            // field is reassigned on each load, so deleting a key from the file resets its field
            // instead of keeping the old value.
            Properties properties = new Properties();

            try {
                properties = KeyValueConfigParser.parse(configPath, CONFIG_FILE_CHARSET);
            } catch (IOException e) {
                log.warn("Could not load BLine.cfg from {}: {}",
                        configPath, e.getMessage());
                log.warn("Using default/null values for configuration");
            }

            // Database Configuration
            serviceName = properties.getProperty(ConfigConstants.PROP_SERVICE_NAME);
            databaseName = properties.getProperty(ConfigConstants.PROP_DATABASE_NAME);
            // Only the two database credentials and the operator password go through decryptValue;
            // the other strings are stored exactly as parsed.
            dbUserName = decryptValue(properties.getProperty(ConfigConstants.PROP_DB_USER_NAME));
            dbPassword = decryptValue(properties.getProperty(ConfigConstants.PROP_DB_PASSWORD));
            dbSQLDialect = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_DB_SQL_DIALECT), 1);

            // BLine Operator Configuration
            operatorName = properties.getProperty(ConfigConstants.PROP_OPERATOR_NAME);
            operatorPassword = decryptValue(properties.getProperty(ConfigConstants.PROP_OPERATOR_PASSWORD));

            // Client Directory
            clientDirectory = properties.getProperty(ConfigConstants.PROP_CLIENT_DIRECTORY);

            // Server Activation Flags
            kbmMWQueryServerActive = KeyValueConfigParser.parseBoolean(
                    properties.getProperty(ConfigConstants.PROP_KBM_MW_QUERY_SERVER_ACTIVE));
            kbmMWStreamFormat = properties.getProperty(ConfigConstants.PROP_KBM_MW_STREAM_FORMAT);
            kbmMWQueryCPUMask = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_KBM_MW_QUERY_CPU_MASK), 1);
            kbmMWQueryPort = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_KBM_MW_QUERY_PORT), 23040);

            eldosHTTPServerActive = KeyValueConfigParser.parseBoolean(
                    properties.getProperty(ConfigConstants.PROP_ELDOS_HTTP_SERVER_ACTIVE));
            eldosHTTPServerPort = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_ELDOS_HTTP_SERVER_PORT), 23042);

            eldosSSLServerActive = KeyValueConfigParser.parseBoolean(
                    properties.getProperty(ConfigConstants.PROP_ELDOS_SSL_SERVER_ACTIVE));
            eldosSSLServerPort = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_ELDOS_SSL_SERVER_PORT), 23043);

            timerEventServerActive = KeyValueConfigParser.parseBoolean(
                    properties.getProperty(ConfigConstants.PROP_TIMER_EVENT_SERVER_ACTIVE));
            timerEventInterval = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_TIMER_EVENT_INTERVAL), 60);

            fibPlusEventServerActive = KeyValueConfigParser.parseBoolean(
                    properties.getProperty(ConfigConstants.PROP_FIB_PLUS_EVENT_SERVER_ACTIVE));
            fibPlusEventServerPort = KeyValueConfigParser.parseIntOrDefault(
                    properties.getProperty(ConfigConstants.PROP_FIB_PLUS_EVENT_SERVER_PORT), 23049);

            // Stored as null rather than a default port, so getApiPort and customize can tell an
            // unconfigured APIPORT apart from a chosen one.
            apiPort = parseApiPort(properties.getProperty(ConfigConstants.PROP_API_PORT));
        } finally {
            writeLock.unlock();
        }
    }

    /// Parses and validates the APIPORT property.
    /// Returns null if the value is absent or blank.
    /// Logs a warning and returns null if the value is present but not a number in the range 1–65535.
    private Integer parseApiPort(String value) {
        // A blank value such as "   " counts as absent and returns null without the warning below.
        if (Objects.isNull(value) || value.isBlank()) {
            return null;
        }

        // Any value that parseAndValidatePort rejects ends up as null after a warning, so
        // customize leaves the server port alone.
        OptionalInt result = KeyValueConfigParser.parseAndValidatePort(value);
        if (result.isEmpty()) {
            log.warn("APIPORT value '{}' is not a valid port number (1-65535); ignoring", value.trim());
            return null;
        }

        return result.getAsInt();
    }

    private String decryptValue(String encrypted) {
        // Absent keys stay null, so GDICrypt.xorCrypt is only ever called with a non-null string.
        if (Objects.isNull(encrypted)) {
            return null;
        }
        return GDICrypt.xorCrypt(encrypted);
    }

}

package de.torrono.blineserver.service;

import de.torrono.blineserver.constants.ConfigConstants;
import de.torrono.blineserver.util.KeyValueConfigParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

/**
 * Utility class for managing the BLineServer Windows service installation
 * and uninstallation via WinSW (Windows Service Wrapper).
 *
 * <p>The service name, config file name, and service executable name are all
 * derived from the {@code SerivceName} key in {@code BLine.cfg} located at
 * {@code <baseDir>/BLineServer/BLine.cfg}.</p>
 *
 * <p><b>Install process:</b></p>
 * <ol>
 *   <li>Read {@code SerivceName} from {@code BLineServer/BLine.cfg}</li>
 *   <li>Copy {@code BLineServer/winsw.exe} to {@code BLineServer/<name>.exe}</li>
 *   <li>Generate {@code BLineServer/<name>.xml} with the service definition</li>
 *   <li>Run {@code <name>.exe install}</li>
 * </ol>
 *
 * <p><b>Uninstall process:</b></p>
 * <ol>
 *   <li>Read {@code SerivceName} from {@code BLineServer/BLine.cfg}</li>
 *   <li>Run {@code <name>.exe stop} (best-effort)</li>
 *   <li>Run {@code <name>.exe uninstall}</li>
 *   <li>Delete {@code <name>.xml} and {@code <name>.exe}</li>
 * </ol>
 *
 * <p><b>Assumes the following directory layout:</b></p>
 * <pre>
 * &lt;application-root&gt;/
 * ├── logs/
 * ├── BLine_Service.exe
 * ├── blineserver.exe
 * └── BLineServer/
 *     ├── winsw.exe           ← must exist, used as template
 *     ├── BLine.cfg           ← must contain SerivceName entry
 *     ├── &lt;serviceName&gt;.exe  ← created by the installer
 *     └── &lt;serviceName&gt;.xml  ← created by the installer
 * </pre>
 */
@Slf4j
public class WindowsServiceInstaller {

    /**
     * Setting this system property bypasses executable-based detection of the installation root
     * entirely.
     */
    private static final String INSTALL_DIR_PROPERTY = "blineserver.install.dir";

    private WindowsServiceInstaller() {
    }

    /**
     * Installs the BLineServer Windows service via WinSW and exits the JVM
     * with the resulting exit code.
     */
    public static void install() {
        final String serviceName = readServiceName();
        // System.exit never returns normally, so the code below only ever sees a non-blank name.
        if (serviceName == null || serviceName.isBlank()) {
            log.error("Service name (SerivceName) not found or empty in BLine.cfg");
            System.exit(1);
        }
        // Keeps <name>.exe and <name>.xml inside BLineServer; a name such as "../x" would
        // otherwise resolve outside it.
        if (serviceName.contains("..") || serviceName.contains("/") || serviceName.contains("\\")) {
            log.error("Invalid service name '{}': must not contain path separators or traversal sequences",
                    serviceName);
            System.exit(1);
        }

        final Path baseDir = getBaseDirectory();
        Path serverDir = baseDir.resolve("BLineServer");
        Path winswTemplate = serverDir.resolve("winsw.exe");
        // WinSW reads the XML with the same base name as its own executable, so both files must be
        // derived from the same serviceName.
        Path serviceExe = serverDir.resolve(serviceName + ".exe");
        Path configFile = serverDir.resolve(serviceName + ".xml");
        Path logsDir = baseDir.resolve("logs");
        Path appExe = baseDir.resolve("BLine_Service.exe");

        // Checked before anything is written, so a missing template leaves no partial files
        // behind.
        if (!winswTemplate.toFile().exists()) {
            log.error("winsw.exe not found at: {}", winswTemplate);
            System.exit(1);
        }

        // Copy winsw.exe → <service>.exe
        try {
            // REPLACE_EXISTING lets a repeated install overwrite a copy left by an earlier run.
            Files.copy(winswTemplate, serviceExe, StandardCopyOption.REPLACE_EXISTING);
            log.info("Copied winsw.exe to: {}", serviceExe);
        } catch (IOException e) {
            log.error("Failed to copy winsw.exe to {}: {}", serviceExe, e.getMessage(), e);
            System.exit(1);
        }

        // Generate <service>.xml
        try {
            generateWinswXml(configFile, serviceName, baseDir, appExe, logsDir);
            log.info("Generated WinSW config at: {}", configFile);
        } catch (IOException e) {
            log.error("Failed to generate WinSW config: {}", e.getMessage(), e);
            System.exit(1);
        }

        // WinSW's exit code becomes the JVM exit code; runProcess also yields 1 when the process
        // cannot be started.
        int exitCode = runProcess(serviceExe.toString(), "install");
        if (exitCode == 0) {
            log.info("Windows Service '{}' installed successfully", serviceName);
        } else {
            log.error("WinSW install failed with exit code: {}", exitCode);
        }
        System.exit(exitCode);
    }

    /**
     * Uninstalls the BLineServer Windows service via WinSW and exits the JVM
     * with the resulting exit code.
     */
    public static void uninstall() {
        final String serviceName = readServiceName();
        if (serviceName == null || serviceName.isBlank()) {
            log.error("Service name (SerivceName) not found or empty in BLine.cfg");
            System.exit(1);
        }
        if (serviceName.contains("..") || serviceName.contains("/") || serviceName.contains("\\")) {
            log.error("Invalid service name '{}': must not contain path separators or traversal sequences",
                    serviceName);
            System.exit(1);
        }

        Path serverDir = getBaseDirectory().resolve("BLineServer");
        Path serviceExe = serverDir.resolve(serviceName + ".exe");
        Path configFile = serverDir.resolve(serviceName + ".xml");

        // Without the wrapper executable there is nothing to invoke, so the method exits with 1
        // and leaves the service untouched.
        if (!serviceExe.toFile().exists()) {
            log.error("{} not found at: {}", serviceName + ".exe", serviceExe);
            System.exit(1);
        }

        // Best-effort stop before uninstalling
        runProcess(serviceExe.toString(), "stop");

        // The stop result above is ignored, so an already stopped service does not block
        // uninstalling.
        int exitCode = runProcess(serviceExe.toString(), "uninstall");
        if (exitCode == 0) {
            log.info("Windows Service '{}' uninstalled successfully", serviceName);
            // Clean up all generated files
            try {
                // Files are removed only after a successful uninstall. The XML goes first, so if
                // its delete fails the exe is kept. A cleanup failure only warns and leaves the
                // exit code as it is.
                Files.delete(configFile);
                Files.delete(serviceExe);
            } catch (IOException e) {
                log.warn("Failed to clean up service files for '{}': {}", serviceName, e.getMessage());
            }
        } else {
            log.error("WinSW uninstall failed with exit code: {}", exitCode);
        }
        System.exit(exitCode);
    }

    /**
     * Reads the {@code SerivceName} key from {@code BLine.cfg} using the
     * shared {@link KeyValueConfigParser} utility.
     *
     * @return the configured service name, or {@code null} if the file or key is absent
     */
    private static String readServiceName() {
        Path configFile = resolveConfigFilePath();
        return KeyValueConfigParser.readKey(configFile, ConfigConstants.PROP_SERVICE_NAME);
    }

    /**
     * Returns the path to the configuration file.
     *
     * @return path to {@code <baseDir>/BLineServer/BLine.cfg}
     */
    private static Path resolveConfigFilePath() {
        return getBaseDirectory().resolve("BLineServer").resolve("BLine.cfg");
    }

    /**
     * Generates a WinSW XML service definition file.
     *
     * @param configFile       the output path for the generated XML
     * @param id               the service ID, also used as display name
     * @param workingDirectory the working directory of the service
     * @param appExe           the path to the application executable
     * @param logsDir          the directory for service logs
     * @throws IOException if the file cannot be written
     */
    private static void generateWinswXml(Path configFile, String id,
                                          Path workingDirectory, Path appExe,
                                          Path logsDir) throws IOException {
        // Make executable relative to the config file's parent (<serviceName>.exe is next to it)
        Path configDir = configFile.getParent();
        // Example: configDir C:\app\BLineServer and appExe C:\app\BLine_Service.exe give
        // "../BLine_Service.exe". Backslashes become forward slashes for the XML.
        String relativeAppExe = configDir.relativize(appExe).toString()
                .replace("\\", "/");
        // Log path is written as an absolute path
        String absoluteLogsDir = logsDir.toAbsolutePath().toString().replace("\\", "/");

        // "%%BASE%%" renders as %BASE% after formatted(), which WinSW expands to its own
        // executable's directory. The id fills both <id> and <name>.
        String xml = """
                <service>
                    <id>%s</id>
                    <name>%s</name>
                    <workingdirectory>%s</workingdirectory>
                    <description>BLine Server Manager</description>
                    <executable>%%BASE%%/%s</executable>
                    <logpath>%s</logpath>
                    <log mode="roll-by-size-time">
                      <sizeThreshold>10240</sizeThreshold>
                      <pattern>yyyyMMdd</pattern>
                      <autoRollAtTime>00:00:00</autoRollAtTime>
                    </log>
                    <stoptimeout>60 sec</stoptimeout>
                    <startmode>Automatic</startmode>
                    <onfailure action="restart" delay="5 sec"/>
                    <onfailure action="restart" delay="10 sec"/>
                    <onfailure action="none"/>
                </service>
                """.formatted(
                id,
                id,
                workingDirectory.toString().replace("\\", "/"),
                relativeAppExe,
                absoluteLogsDir
        );

        // Creates the log directory before the service can first start. This is a no-op if it
        // already exists.
        Files.createDirectories(logsDir);
        // Overwrites any existing XML for this service name.
        Files.writeString(configFile, xml);
    }

    // ── Supplier used to resolve the running-process command ──
    static Supplier<Optional<String>> commandSupplier =
            () -> ProcessHandle.current().info().command();

    /**
     * Resolves the base directory of the application installation.
     *
     * <p>Detection order:
     * <ol>
     *   <li>{@code blineserver.install.dir} system property</li>
     *   <li>{@link ProcessHandle} — if the running executable is {@code blineserver.exe}</li>
     *   <li>{@code user.dir} fallback</li>
     * </ol>
     *
     * @return the installation base directory
     */
    static Path getBaseDirectory() {
        // A blank property is treated as unset and falls through to the next detection step.
        String explicitDir = System.getProperty(INSTALL_DIR_PROPERTY);
        if (explicitDir != null && !explicitDir.isBlank()) {
            return Path.of(explicitDir);
        }

        Optional<String> cmd = commandSupplier.get();
        if (cmd.isPresent()) {
            Path cmdPath = Path.of(cmd.get());
            // Matched case-insensitively because Windows file names ignore case. Any other
            // executable name, such as java.exe, falls through to user.dir.
            if (cmdPath.getFileName().toString().equalsIgnoreCase("blineserver.exe")) {
                return cmdPath.getParent();
            }
        }

        // Last resort: the JVM's current working directory.
        return Path.of(System.getProperty("user.dir"));
    }

    /**
     * Runs an external process, streams its output, and waits for completion.
     *
     * @param command the command and its arguments
     * @return the process exit code
     */
    private static int runProcess(String... command) {
        try {
            // Merging stderr into stdout means a single reader captures all output in order.
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .start();

            // Output is drained before waitFor, so the child cannot block on a full pipe buffer.
            try (final var reader = process.inputReader()) {
                reader.lines().forEach(log::info);
            }

            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            log.error("Failed to run process {}: {}", command[0], e.getMessage(), e);
            // Restores the interrupt flag that was cleared when InterruptedException was thrown.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return 1;
        }
    }
}

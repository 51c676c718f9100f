package de.torrono.blineserver.script;

import de.torrono.blineserver.config.BLineConfig;
import de.torrono.blineserver.config.ExecutableConfig;
import de.torrono.blineserver.security.service.FirebirdUserDetailsService;
import de.torrono.blineserver.service.ProcessLauncher;
import de.torrono.blineserver.util.PathHelper;
import de.torrono.core.crypt.GDICrypt;

import jakarta.annotation.PostConstruct;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.RequiredArgsConstructor;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

/**
 * Executes GDI scripts by writing them to a file and launching the
 * configured GDI executable with that script file.
 *
 * <p>Credentials are taken from the currently authenticated user
 * (Spring Security context).</p>
 *
 * <p>Script files are written to the {@code scripts/} subdirectory of the current directory
 * and deleted in a {@code finally} block after the GDI process terminates.</p>
 *
 * <p>The {@link CompletableFuture} returned by the async methods resolves
 * only after the process exits.</p>
 *
 * @see GdiScriptLocator
 */
@RequiredArgsConstructor
@Service
public class GdiScriptRunner {

    /**
     * Static, so one executor is shared by all instances and never shut down. Each async run gets
     * its own virtual thread, so blocking in waitFor does not hold a platform thread.
     */
    private static final ExecutorService VIRTUAL_EXECUTOR = Executors.newVirtualThreadPerTaskExecutor();

    private final ExecutableConfig executableConfig;
    private final ProcessLauncher processLauncher;
    private final BLineConfig bLineConfig;
    private final FirebirdUserDetailsService firebirdUserDetailsService;

    /**
     * Null until init runs.
     */
    private Path scriptsDir;

    @PostConstruct
    public void init() throws IOException {
        // Created at startup so script writes do not fail on a missing directory; an existing
        // directory is not an error.
        this.scriptsDir = PathHelper.getSubdirectoryInCurrent("scripts");
        Files.createDirectories(scriptsDir);
    }

    // ==================== Public API ====================

    /**
     * Creates a script by joining the given lines with the OS line separator.
     *
     * @param lines the individual script lines
     * @return the script content as a single string
     */
    public String asScript(List<String> lines) {
        // An empty list yields an empty script.
        return String.join(System.lineSeparator(), lines);
    }

    // ==================== Synchronous API ====================

    /**
     * Executes a script file using the current user's credentials.
     *
     * @param scriptLines the individual script lines
     * @return the process exit code
     * @throws IOException          if the script cannot be written or the process cannot be started
     * @throws InterruptedException if the calling thread is interrupted while waiting for completion
     */
    public int execute(List<String> scriptLines) throws IOException, InterruptedException {
        return execute(asScript(scriptLines));
    }

    /**
     * Executes a script file using the current user's credentials.
     *
     * @param script the script content
     * @return the process exit code
     * @throws IOException          if the script cannot be written or the process cannot be started
     * @throws InterruptedException if the calling thread is interrupted while waiting for completion
     */
    public int execute(String script) throws IOException, InterruptedException {
        // Resolved before the file is written, so a missing authentication fails without leaving a
        // file behind.
        var creds = resolveCredentials();

        var scriptFile = writeToScriptsDir(script);

        try {
            return launch(scriptFile, creds.username(), creds.password());
        } finally {
            // Runs even when launch throws. An exception from the delete replaces the exit code or
            // the earlier exception.
            Files.deleteIfExists(scriptFile);
        }
    }

    // ==================== Asynchronous API ====================

    /**
     * Executes a script file asynchronously and returns a future that completes
     * with the process exit code after the GDI process has terminated.
     *
     * @param scriptLines the individual script lines
     * @return a {@link CompletableFuture} resolving to the process exit code
     */
    public CompletableFuture<Integer> executeAsync(List<String> scriptLines) {
        // Must run on the calling thread: the security context is thread-local by default and is
        // not visible on the executor's virtual thread.
        var creds = resolveCredentials();

        return executeAsyncInternal(asScript(scriptLines), creds);
    }

    /**
     * Executes a script file asynchronously and returns a future that completes
     * with the process exit code after the GDI process has terminated.
     *
     * @param script the script content
     * @return a {@link CompletableFuture} resolving to the process exit code
     */
    public CompletableFuture<Integer> executeAsync(String script) {
        var creds = resolveCredentials();

        return executeAsyncInternal(script, creds);
    }

    /**
     * Internal async execution — used by wrapper methods that have
     * already resolved credentials from the calling thread's security context.
     */
    private CompletableFuture<Integer> executeAsyncInternal(String script, Credentials creds) {
        // Checked exceptions are wrapped, so the future completes exceptionally instead of
        // returning an exit code.
        return CompletableFuture.supplyAsync(() -> {
            try {
                var scriptFile = writeToScriptsDir(script);

                try {
                    return launch(scriptFile, creds.username(), creds.password());
                } finally {
                    Files.deleteIfExists(scriptFile);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before the exception is wrapped.
                Thread.currentThread().interrupt();

                throw new RuntimeException("GDI script execution interrupted", e);
            } catch (IOException e) {
                throw new RuntimeException("GDI script execution failed", e);
            }
        }, VIRTUAL_EXECUTOR);
    }

    // ==================== Internals ====================

    private record Credentials(String username, String password) {}

    /**
     * Reads the current user's credentials from the Spring Security context.
     * The stored password is decoded with {@link GDICrypt#xorCrypt}.
     */
    private Credentials resolveCredentials() {
        var auth = SecurityContextHolder.getContext().getAuthentication();

        if (auth == null) {
            throw new IllegalStateException("No authenticated user in security context");
        }

        var username = auth.getName();
        var userDetails = firebirdUserDetailsService.loadUserByUsername(username);
        var password = GDICrypt.xorCrypt(userDetails.getPassword());

        return new Credentials(username, password);
    }

    private Path writeToScriptsDir(String content) throws IOException {
        // A random UUID keeps concurrent runs from overwriting each other's file.
        var scriptFile = scriptsDir.resolve("gdiscript-" + UUID.randomUUID() + ".gdi");

        // Written as UTF-8, creating the file or truncating an existing one.
        Files.writeString(scriptFile, content);

        return scriptFile;
    }

    private int launch(Path scriptFile, String user, String password) throws IOException, InterruptedException {
        var exePath = PathHelper.getFileInCurrentDirectory(executableConfig.getExecutablePath());

        // A null client directory is passed as the text "null" in Mandpfad.
        var command = List.of(
                exePath.toString(),
                "Bedname=" + user,
                "Passwort=" + password,
                "Mandpfad=" + bLineConfig.getClientDirectory(),
                "GDIScript=" + scriptFile.toAbsolutePath(),
                "GDIClose=1"
        );

        // The working directory is the executable's folder, which is why the script path is made
        // absolute.
        var process = processLauncher.launch(command, exePath.getParent().toFile());

        // Blocks until the process exits. A non-zero exit code is returned as a value, not thrown.
        return process.waitFor();
    }
}

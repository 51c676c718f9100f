/*
 * Starts, watches and stops a fixed set of external server processes that all run from one
 * executable with a different flag each. Startup, config events, license events and crash restarts
 * all go through startServerByName. It refuses during shutdown, for unknown names and for
 * unlicensed modules, and otherwise launches only if no live process is recorded. runningProcesses
 * is shared by event threads, exit callbacks and shutdown; removing an entry is how the code marks
 * a stop as intended. shuttingDown is set first by stopAllServers and makes every start and
 * restart path back off.
 */
package de.torrono.blineserver.service;

import de.torrono.blineserver.config.BLineConfig;
import de.torrono.blineserver.config.ExecutableConfig;
import de.torrono.blineserver.config.event.ServerActiveStateChangeEvent;
import de.torrono.blineserver.constants.ServerConstants;
import de.torrono.blineserver.license.GdiLicenseService;
import de.torrono.blineserver.license.event.LicenseStateChangedEvent;
import de.torrono.blineserver.license.model.LicenseState;
import de.torrono.blineserver.service.model.BLineServerProcess;
import de.torrono.blineserver.service.model.ServerDef;
import de.torrono.blineserver.service.model.ServerParameter;
import de.torrono.blineserver.util.PathHelper;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class OldBLineServerService {

    private final GdiLicenseService licenseService;
    private final ProcessLauncher processLauncher;
    private final Path serverPath;
    private final List<ServerDef> serverDefs;
    /**
     * Maps each supervised name to its current process, start time and restart count. Entries are
     * updated in place on restart so the count carries over, and a new entry created after removal
     * starts again at zero.
     */
    private final Map<String, BLineServerProcess> runningProcesses = new ConcurrentHashMap<>();
    /**
     * Set once and never cleared. It must be set before stopAllServers copies the map so that late
     * starts see it.
     */
    private final AtomicBoolean shuttingDown = new AtomicBoolean(false);

    public OldBLineServerService(BLineConfig config,
                                  ExecutableConfig executableConfig,
                                  GdiLicenseService licenseService,
                                  ProcessLauncher processLauncher) {
        this.licenseService = licenseService;
        this.processLauncher = processLauncher;
        this.serverPath = PathHelper.getFileInCurrentDirectory(executableConfig.getExecutablePath());

        // Only the first definition has a module key, so it alone is license-gated; a null key
        // skips the license check.
        this.serverDefs = List.of(
                new ServerDef(
                        ServerConstants.SERVER_KBM_MW_QUERY,
                        config::isKbmMWQueryServerActive,
                        ServerConstants.MODULE_KEY_KBM_MW_QUERY,
                        ServerParameter.flag(ServerConstants.PARAM_KBM_MW_EXECUTE)
                ),
                new ServerDef(
                        ServerConstants.SERVER_ELDOS_HTTP,
                        config::isEldosHTTPServerActive,
                        null,
                        ServerParameter.flag(ServerConstants.PARAM_ELDOS_EXECUTE)
                ),
                new ServerDef(
                        ServerConstants.SERVER_ELDOS_SSL,
                        config::isEldosSSLServerActive,
                        null,
                        ServerParameter.flag(ServerConstants.PARAM_ELDOS_SSL_EXECUTE)
                ),
                new ServerDef(
                        ServerConstants.SERVER_TIMER_EVENT,
                        config::isTimerEventServerActive,
                        null,
                        ServerParameter.flag(ServerConstants.PARAM_TIMER_EVENT_EXECUTE)
                ),
                new ServerDef(
                        ServerConstants.SERVER_FIB_PLUS_EVENT,
                        config::isFibPlusEventServerActive,
                        null,
                        ServerParameter.flag(ServerConstants.PARAM_FIB_EVENT_EXECUTE)
                )
        );
    }

    /**
     * Linear search that returns null for a name not in serverDefs.
     */
    private ServerDef findDef(String serverName) {
        return serverDefs.stream()
                .filter(d -> d.name().equals(serverName))
                .findFirst()
                .orElse(null);
    }

    @PostConstruct
    public void startServers() {
        // A missing executable is logged and the method returns without starting anything or
        // throwing, so the application keeps running with no servers.
        if (!serverPath.toFile().exists()) {
            log.error("Server executable not found at: {}", serverPath);
            return;
        }
        for (ServerDef def : serverDefs) {
            // Disabled servers are skipped here and start later only through an activation event.
            if (def.configEnabled().getAsBoolean()) {
                startServerByName(def.name(), serverPath);
            }
        }
        // Counts map entries, so servers refused for licensing or whose launch threw are not
        // included.
        log.info("Server startup process completed. {} server(s) started.", runningProcesses.size());
    }

    @PreDestroy
    public void stopAllServers() {
        log.info("Stopping all running servers...");
        shuttingDown.set(true);
        // Copying and then clearing means that exit callbacks for the processes stopped below find
        // no entry and, with the flag set, never restart them.
        var processesToStop = List.copyOf(runningProcesses.entrySet());
        runningProcesses.clear();
        // Closing the executor waits for every submitted task. Stops therefore run in parallel and
        // the final log comes only after each process has stopped or been killed; for three
        // servers and a timeout T, the wait is about T rather than 3T.
        try (var executor = Executors.newVirtualThreadPerTaskExecutor()) {
            for (var entry : processesToStop) {
                String serverName = entry.getKey();
                BLineServerProcess serverProcess = entry.getValue();
                Process proc = serverProcess.getProcess();
                if (Objects.nonNull(proc) && proc.isAlive()) {
                    executor.submit(() -> terminateProcess(serverName, proc));
                } else {
                    log.info("{} is not running, no need to stop", serverName);
                }
            }
        }
        log.info("All servers stopped.");
    }

    private void startServerByName(String serverName, Path executablePath) {
        if (shuttingDown.get()) {
            log.debug("Shutdown in progress, refusing to start {}", serverName);
            return;
        }
        ServerDef def = findDef(serverName);
        if (Objects.isNull(def)) {
            log.warn("Unknown server name: {}", serverName);
            return;
        }
        if (Objects.nonNull(def.moduleKey()) && !licenseService.isModuleEnabled(def.moduleKey())) {
            log.warn("Module not licensed, skipping start of {}: key={}", serverName, def.moduleKey());
            return;
        }
        startServerIfNotRunning(serverName, executablePath, def.parameter());
    }

    private void startServerIfNotRunning(String serverName, Path executablePath, ServerParameter... parameters) {
        // An entry whose process has died is relaunched in place and keeps its restart count.
        BLineServerProcess existing = runningProcesses.get(serverName);
        Process proc = Objects.nonNull(existing) ? existing.getProcess() : null;
        if (Objects.nonNull(proc) && proc.isAlive()) {
            log.info("{} is already running (PID: {})", serverName, proc.pid());
        } else {
            startServer(serverName, executablePath, parameters);
        }
    }

    private void startServer(String serverName, Path executablePath, ServerParameter... parameters) {
        try {

            List<String> command = new ArrayList<>();
            // The command is the executable followed by "-name" for each parameter, plus the value
            // for non-flags. A flag X gives [exe, -X], and a parameter port with value 80 gives
            // [exe, -port, 80].
            command.add(executablePath.toString());

            for (ServerParameter param : parameters) {
                command.add("-" + param.name());
                if (!param.isFlag()) {
                    command.add(param.value());
                }
            }

            // The child runs with the executable's folder as working directory. If this throws
            // IOException the map is not touched, so a failed first launch leaves no entry and
            // schedules no restart.
            Process process = processLauncher.launch(command, executablePath.getParent().toFile());

            // Keep the restart counter of an existing entry, only swap the process and start time
            runningProcesses.compute(serverName, (k, existing) -> {
                if (Objects.nonNull(existing)) {
                    existing.setProcess(process);
                    // Resetting the start time makes handleProcessExit measure the uptime of this
                    // run, not of an earlier one.
                    existing.setStartTime(System.currentTimeMillis());
                    return existing;
                }
                return new BLineServerProcess(process, 0, System.currentTimeMillis());
            });
            // Shutdown may have begun after the check in startServerByName, and then copied the
            // map without this process, so it is stopped here instead.
            if (shuttingDown.get()) {
                runningProcesses.remove(serverName);
                terminateProcess(serverName, process);
                return;
            }
            // The callback is attached only after the entry is stored, so handleProcessExit finds
            // it unless it was removed on purpose. thenAcceptAsync runs it on the common
            // ForkJoinPool, and that thread also carries the restart delay.
            process.onExit().thenAcceptAsync(p -> handleProcessExit(serverName, p));
        } catch (IOException e) {
            log.error("Failed to start {}: {}", serverName, e.getMessage(), e);
        }
    }

    /**
     * Runs after every exit, including exits caused by stopServer or shutdown; the checks below
     * decide which exits count as crashes to restart.
     */
    private void handleProcessExit(String serverName, Process p) {
        if (shuttingDown.get()) {
            log.debug("Shutdown in progress, not restarting {}", serverName);
            return;
        }

        BLineServerProcess serverProcess = runningProcesses.get(serverName);
        // No entry means the stop was intended (stopServer, giving up, or deactivation), so
        // nothing is restarted.
        if (Objects.isNull(serverProcess)) {
            return;
        }

        // A process that ran longer than five minutes is not counted as a quick crash
        long uptime = System.currentTimeMillis() - serverProcess.getStartTime();
        if (uptime > ServerConstants.CRASH_RESET_UPTIME_MS) {
            serverProcess.setRestartCount(0);
            log.info("{} had been running for {}s before crashing - resetting restart counter", serverName, uptime / 1000);
        }

        // The count is raised before the limit check. With a limit of 3, the first three quick
        // crashes restart and the fourth gives up.
        int count = serverProcess.getRestartCount() + 1;
        serverProcess.setRestartCount(count);

        if (count > ServerConstants.MAX_RESTART_ATTEMPTS) {
            log.error("{} has crashed {} time(s) in quick succession, exceeded max restart limit - giving up", serverName, count);
            // Removing the entry ends supervision; a later activation or license restore creates a
            // fresh entry with count zero.
            runningProcesses.remove(serverName);
            return;
        }

        log.warn("{} crashed (exit code: {}), restarting... (attempt {}/{})",
                serverName, p.exitValue(), count, ServerConstants.MAX_RESTART_ATTEMPTS);
        try {
            // Sleeps on the callback thread. An interrupt restores the flag and abandons the
            // restart, leaving the entry in the map.
            Thread.sleep(ServerConstants.RESTART_DELAY_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }

        if (shuttingDown.get()) {
            log.info("Shutdown began during restart delay, aborting restart of {}", serverName);
            return;
        }

        // A server deactivated in the config during the sleep is given up on, not restarted.
        if (!findDef(serverName).configEnabled().getAsBoolean()) {
            runningProcesses.remove(serverName);
            return;
        }

        // Runs the full start checks again, including the license, and reuses the existing entry
        // so the count is kept.
        startServerByName(serverName, serverPath);
    }

    @EventListener
    public void handleConfigChange(ServerActiveStateChangeEvent change) {
        // Events that report no change are ignored, so only real transitions start or stop a
        // server.
        if (!change.hasChanged()) {
            log.debug("No change in active state for {}, ignoring", change.serverName());
            return;
        }

        if (!serverPath.toFile().exists()) {
            log.error("Server executable not found at: {}, cannot apply config change for {}", serverPath, change.serverName());
            return;
        }

        // Inactive to active starts the server and active to inactive stops it; both need the
        // executable to exist.
        if (change.isActive() && !change.wasActive()) {
            log.info("{} activated, starting server...", change.serverName());
            startServerByName(change.serverName(), serverPath);
        } else if (!change.isActive() && change.wasActive()) {
            log.info("{} deactivated, stopping server...", change.serverName());
            stopServer(change.serverName());
        }
    }

    /**
     * Removes the entry before terminating so the exit callback treats the exit as intended. A
     * missing or dead process leaves the map as it is.
     */
    private void stopServer(String serverName) {
        BLineServerProcess serverProcess = runningProcesses.get(serverName);
        if (Objects.isNull(serverProcess)) {
            log.info("{} is not running, no need to stop", serverName);
            return;
        }
        Process proc = serverProcess.getProcess();
        if (Objects.isNull(proc) || !proc.isAlive()) {
            log.info("{} is not running, no need to stop", serverName);
            return;
        }
        runningProcesses.remove(serverName);
        terminateProcess(serverName, proc);
    }

    private void terminateProcess(String serverName, Process proc) {
        log.info("Stopping {}...", serverName);
        // destroy asks for normal termination first. destroyForcibly follows only if the process
        // is still alive after SHUTDOWN_TIMEOUT_MS, and the forced kill is not waited on.
        proc.destroy();
        try {
            boolean terminated = proc.waitFor(ServerConstants.SHUTDOWN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (!terminated) {
                log.warn("{} did not terminate gracefully, forcing shutdown", serverName);
                proc.destroyForcibly();
            } else {
                log.info("{} stopped successfully", serverName);
            }
        } catch (InterruptedException e) {
            log.error("Interrupted while waiting for {} to stop: {}", serverName, e.getMessage(), e);
            // On interrupt the flag is restored and the method returns without forcing, so the
            // process may still be running.
            Thread.currentThread().interrupt();
        }
    }

    @EventListener
    public void onLicenseStateChanged(LicenseStateChangedEvent event) {
        LicenseState newState = event.newState();
        // Only the one license-gated server is rechecked when the license state changes.
        checkLicensedServer(ServerConstants.SERVER_KBM_MW_QUERY, ServerConstants.MODULE_KEY_KBM_MW_QUERY,
                newState, serverPath);
    }

    private void checkLicensedServer(String serverName, String moduleKey, LicenseState state, Path executablePath) {
        // A missing or null permit for the key counts as not permitted.
        boolean permitted = Boolean.TRUE.equals(state.modulePermits().get(moduleKey));
        BLineServerProcess proc = runningProcesses.get(serverName);
        Process innerProc = Objects.nonNull(proc) ? proc.getProcess() : null;
        boolean running = Objects.nonNull(innerProc) && innerProc.isAlive();

        if (!permitted && running) {
            log.info("Module permit revoked for {}, stopping process", serverName);
            stopServer(serverName);
        } else if (permitted && !running && isServerEnabledInConfig(serverName)) {
            log.info("Module permit restored for {}, starting process", serverName);
            startServerByName(serverName, executablePath);
        }
    }

    private boolean isServerEnabledInConfig(String serverName) {
        ServerDef def = findDef(serverName);
        return Objects.nonNull(def) && def.configEnabled().getAsBoolean();
    }

}

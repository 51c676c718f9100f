/*
 * Drives OldBLineServerService against the executable that StandInInstallation copies into a
 * temporary folder, and reads the outcome from the BLine.exe.log that it writes there. Which
 * servers run follows mocked BLineConfig flags and licence module checks. Each test starts the
 * service, steers it with ServerActiveStateChangeEvent and LicenseStateChangedEvent, and stops it
 * in stop. Launches appear as lines ending in "-<Name>$Execute$" and terminations as "stopped",
 * and exact counts tell successive events apart.
 */
package de.torrono.blineserver.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.torrono.blineserver.StandInInstallation;
import de.torrono.blineserver.config.BLineConfig;
import de.torrono.blineserver.config.ExecutableConfig;
import de.torrono.blineserver.config.event.ServerActiveStateChangeEvent;
import de.torrono.blineserver.license.GdiLicenseService;
import de.torrono.blineserver.license.event.LicenseStateChangedEvent;
import de.torrono.blineserver.license.model.LicenseState;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The supervisor against the BLine.exe stand-in, launched as the program launches it. */
class OldBLineServerServiceTest {

    /**
     * The module key the service asks isModuleEnabled about before starting the KbmMW query
     * server.
     */
    private static final String KBMMW_KEY = "BLine-Server | KbmMW | Query-Server";

    @TempDir
    Path dir;
    Path log;
    final BLineConfig config = mock(BLineConfig.class);
    final GdiLicenseService licence = mock(GdiLicenseService.class);
    OldBLineServerService service;

    @BeforeEach
    void supervisor() throws Exception {
        StandInInstallation.copyTo(dir);
        log = dir.resolve("BLine.exe.log");
        var executable = new ExecutableConfig();
        executable.setExecutablePath(dir.resolve("BLine.exe").toString());
        // The real process launcher is used, so every start is an actual child process.
        service = new OldBLineServerService(config, executable, licence, new ProcessLauncherConfig().processLauncher());
    }

    @AfterEach
    void stop() {
        // Stops whatever is still running, so no child process outlives the temporary folder.
        service.stopAllServers();
    }

    private static long count(List<String> lines, String text) {
        // Matches on the line's end, so whatever precedes the text on a log line is ignored.
        return lines.stream().filter(line -> line.endsWith(text)).count();
    }

    private boolean await(String text, long times) throws InterruptedException {
        // Re-reads the log for up to 10 s until the count is exactly times, and returns false on
        // timeout.
        return StandInInstallation.await(log, Duration.ofSeconds(10), lines -> count(lines, text) == times);
    }

    @Test
    void startsActiveServersFollowsFlagsAndPermitsAndStopsAll() throws Exception {
        when(config.isKbmMWQueryServerActive()).thenReturn(true);
        when(config.isEldosHTTPServerActive()).thenReturn(true);

        service.startServers();
        // Eldos starts while KbmMW does not, although both flags are true. The licence mock
        // answers false for every module, and only KbmMW's start depends on that permit.
        assertThat(await("-Eldos$Execute$", 1)).isTrue();
        assertThat(count(StandInInstallation.lines(log), "-KbmMW$Execute$")).isZero();

        // TimerEventServer going from false to true starts it, although its config flag is not
        // stubbed. Eldos going from true to false then stops it, giving the first "stopped".
        service.handleConfigChange(new ServerActiveStateChangeEvent("TimerEventServer", false, true));
        assertThat(await("-TimerEvent$Execute$", 1)).isTrue();
        service.handleConfigChange(new ServerActiveStateChangeEvent("EldosHTTPServer", true, false));
        assertThat(await("stopped", 1)).isTrue();

        // The licence service holds the new state before it publishes the event.
        when(licence.isModuleEnabled(KBMMW_KEY)).thenReturn(true);
        service.onLicenseStateChanged(new LicenseStateChangedEvent(new LicenseState(true, false, Map.of(KBMMW_KEY, true))));
        assertThat(await("-KbmMW$Execute$", 1)).isTrue();
        // A licence state without the module stops KbmMW again, so the count of "stopped" reaches
        // 2.
        service.onLicenseStateChanged(new LicenseStateChangedEvent(new LicenseState(true, false, Map.of())));
        assertThat(await("stopped", 2)).isTrue();

        service.stopAllServers();
        // Only the TimerEvent server is still running, so stopping all adds exactly the third
        // "stopped".
        assertThat(await("stopped", 3)).isTrue();
    }

    @Test
    void crashedServerIsRestartedFiveTimesThenGivenUp() throws Exception {
        when(config.isEldosHTTPServerActive()).thenReturn(true);
        // With BLine.crash present, every launch ends in a crash, which drives the restart logic.
        Files.createFile(dir.resolve("BLine.crash"));

        service.startServers();

        // The first start and five restarts, 5 s apart.
        assertThat(StandInInstallation.await(log, Duration.ofSeconds(40), lines -> count(lines, "-Eldos$Execute$") == 6))
                .isTrue();
        // Waiting 7 s, longer than the 5 s gap, would reveal a sixth restart if the service had
        // not given up.
        Thread.sleep(7_000);
        assertThat(count(StandInInstallation.lines(log), "-Eldos$Execute$")).isEqualTo(6);
    }
}

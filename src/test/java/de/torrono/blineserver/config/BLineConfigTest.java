/*
 * Checks that BLineConfig reads database credentials, SQL dialect, a server flag and the API port
 * from a copied config file. It also checks that, after an edit, the file watcher publishes one
 * ServerActiveStateChangeEvent per toggled flag and reloads the interval and port. Events land in
 * a queue through events::add, so the test can wait for them with timeouts.
 */
package de.torrono.blineserver.config;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import de.torrono.blineserver.StandInInstallation;
import de.torrono.blineserver.config.event.ServerActiveStateChangeEvent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.server.ConfigurableWebServerFactory;

@ExtendWith(OutputCaptureExtension.class)
class BLineConfigTest {

    @TempDir
    Path dir;

    @Test
    void readsTheStandInConfigAndPublishesToggledFlagsOnEdit(CapturedOutput output) throws Exception {
        // The config is copied into a temp directory so the edit never touches the files under
        // stubs.
        Path cfg = StandInInstallation.copyTo(dir).resolve("BLineServer/BLine.cfg");
        var executable = new ExecutableConfig();
        executable.setConfigFile(cfg.toString());
        var events = new LinkedBlockingQueue<Object>();
        // The queue's add method serves as the event publisher, which lets the test await each
        // event with poll.
        var config = new BLineConfig(executable, events::add);

        // The watcher is started before the edit and stopped in the finally block, even when an
        // assertion fails.
        config.startFileWatcher();
        try {
            assertThat(config.getDbUserName()).isEqualTo("BLINE");
            assertThat(config.getDbPassword()).isEqualTo("bline");
            assertThat(config.getDbSQLDialect()).isEqualTo(3);
            assertThat(config.isEldosHTTPServerActive()).isTrue();
            var factory = mock(ConfigurableWebServerFactory.class);
            // With a mock factory, the test can verify the port the config applies, 8085 from the
            // file.
            config.customize(factory);
            verify(factory).setPort(8085);

            // Reading and writing in ISO-8859-1 keeps every other byte of the file unchanged. Four
            // values change: two flags flip, the interval goes from 60 to 30, and the port from
            // 8085 to 9090.
            String edited = Files.readString(cfg, StandardCharsets.ISO_8859_1)
                    .replace("EldosHTTPServerAktiv=1", "EldosHTTPServerAktiv=0")
                    .replace("FIBPlusEventServerAktiv=0", "FIBPlusEventServerAktiv=1")
                    .replace("TimerEventIntervall=60", "TimerEventIntervall=30")
                    .replace("ApiPort=8085", "ApiPort=9090");
            // Replaced in one step, so no reload sees a half-written file.
            Path temp = Files.writeString(dir.resolve("BLine.tmp"), edited, StandardCharsets.ISO_8859_1);
            Files.move(temp, cfg, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);

            // Up to 15 s is allowed for the watcher to notice the change. The Eldos event (true to
            // false) must come before the FibPlus event (false to true).
            assertThat(events.poll(15, TimeUnit.SECONDS))
                    .isEqualTo(new ServerActiveStateChangeEvent("EldosHTTPServer", true, false));
            assertThat(events.poll(1, TimeUnit.SECONDS))
                    .isEqualTo(new ServerActiveStateChangeEvent("FibPlusEventServer", false, true));
            // An empty third poll proves the interval and port changes publish no event.
            assertThat(events.poll(1, TimeUnit.SECONDS)).isNull();
            assertThat(config.getTimerEventInterval()).isEqualTo(30);
            assertThat(config.getApiPort()).contains(9090);
            // The port change only shows up as a log line and the new getter value.
            assertThat(output).contains("APIPORT has changed");
        } finally {
            config.stopFileWatcher();
        }
    }
}

/*
 * Supplies the default launcher. It starts the command in the given folder with stderr merged into
 * stdout, and a daemon thread logs each output line at debug until the stream ends.
 */
package de.torrono.blineserver.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Slf4j
@Configuration
public class ProcessLauncherConfig {

    @Bean
    public ProcessLauncher processLauncher() {
        return (command, directory) -> {
            // Merging the two streams lets a single thread drain all output.
            Process process = new ProcessBuilder(command)
                    .directory(directory)
                    .redirectErrorStream(true)
                    .start();
            // Reads the merged process output so the child does not block on a full pipe
            Thread drainThread = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getInputStream()))) {
                    String line;
                    // readLine returns null once the child closes its output, which ends the loop
                    // and the thread.
                    while ((line = reader.readLine()) != null) {
                        log.debug("[BLine.exe] {}", line);
                    }
                } catch (IOException e) {
                    // An IOException, such as the stream being closed, ends the thread with only a
                    // debug log.
                    log.debug("[BLine.exe] drain thread closed", e);
                }
            });
            // As a daemon, the thread does not keep the JVM from exiting while a child is still
            // producing output.
            drainThread.setDaemon(true);
            // Naming the thread by process id ties thread dumps to one child.
            drainThread.setName("bline-drain-" + process.pid());
            drainThread.start();
            return process;
        };
    }
}

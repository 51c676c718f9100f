/*
 * Starts FileWatcherHelper on one file in a temporary folder, with a callback that queues each
 * reported path. Writing a sibling file must report nothing, and writing the watched file must
 * report its absolute path. After stop, further writes must report nothing.
 */
package de.torrono.blineserver.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileWatcherHelperTest {

    @TempDir
    Path dir;

    @Test
    void callsBackForTheWatchedFileOnlyAndNotAfterStop() throws Exception {
        Path watched = Files.writeString(dir.resolve("BLine.cfg"), "a=1");
        var changes = new LinkedBlockingQueue<Path>();
        var watcher = new FileWatcherHelper(watched, "Test file", changes::add);
        watcher.start();
        try {
            Files.writeString(dir.resolve("other.txt"), "x");
            // A 3 s wait shows only that no callback came within that window.
            assertThat(changes.poll(3, TimeUnit.SECONDS)).isNull();

            Files.writeString(watched, "a=2");
            // The long wait allows for slow change notification. The reported path is the absolute
            // one, even if the path given was not.
            assertThat(changes.poll(15, TimeUnit.SECONDS)).isEqualTo(watched.toAbsolutePath());
        } finally {
            watcher.stop();
        }
        // Drops any event that arrived between the last poll and stop, so the final check sees
        // only what came after stop.
        changes.clear();
        Files.writeString(watched, "a=3");
        assertThat(changes.poll(3, TimeUnit.SECONDS)).isNull();
    }
}

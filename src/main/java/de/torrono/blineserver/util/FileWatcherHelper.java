/*
 * Runs a daemon thread that blocks on a WatchService registered for the file's directory. It calls
 * the callback once per batch of events naming that file. start() opens the service and starts the
 * thread; stop() closes the service, and the closing is what ends the thread. The callback runs on
 * the watcher thread, not on the caller's.
 */
package de.torrono.blineserver.util;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

/**
 * Watches one file and calls back when it is created or modified. The watch service sees the
 * whole directory, so events for other files in it are filtered out.
 */
@Slf4j
public class FileWatcherHelper {

    private final Path file;
    private final String description;
    private final Consumer<Path> onChange;
    /**
     * Set by start() and cleared by stop(), both synchronized; a second stop() finds null and does
     * nothing.
     */
    private WatchService watchService;

    public FileWatcherHelper(Path file, String description, Consumer<Path> onChange) {
        // Made absolute so getParent() in start() returns a directory even for a bare name like
        // "BLine.cfg".
        this.file = file.toAbsolutePath();
        this.description = description;
        this.onChange = onChange;
    }

    /**
     * Throws when the directory cannot be watched, e.g. because it does not exist.
     */
    public synchronized void start() throws IOException {
        watchService = FileSystems.getDefault().newWatchService();
        file.getParent().register(watchService,
                StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
        // A daemon, so a forgotten stop() never keeps the JVM alive.
        Thread thread = new Thread(this::watchLoop, "file-watcher-" + file.getFileName());
        thread.setDaemon(true);
        thread.start();
        log.info("{} watcher started for {}", description, file);
    }

    public synchronized void stop() {
        if (watchService == null) {
            return;
        }
        try {
            // Closing wakes the blocked take() with ClosedWatchServiceException, ending the loop.
            watchService.close();
        } catch (IOException e) {
            log.warn("Failed to close {} watcher: {}", description, e.getMessage());
        }
        watchService = null;
        log.info("{} watcher stopped", description);
    }

    private void watchLoop() {
        // Read once into a local, so the loop keeps working on the same service even after stop()
        // clears the field.
        WatchService service = watchService;
        try {
            while (true) {
                WatchKey key = service.take();
                boolean changed = false;
                for (WatchEvent<?> event : key.pollEvents()) {
                    // Contexts are names relative to the watched directory, hence the comparison
                    // with getFileName(). OVERFLOW events carry no Path context and fail the
                    // instanceof.
                    if (event.context() instanceof Path name && file.getFileName().equals(name)) {
                        changed = true;
                    }
                }
                // Without reset the key is never signalled again and later changes go unseen.
                // Resetting before the callback keeps events raised meanwhile queued.
                key.reset();
                // One callback per batch: an editor's save often raises several events at once.
                if (changed) {
                    log.info("{} changed: {}", description, file);
                    try {
                        // A throwing callback is logged and the loop goes on, so one failed reload
                        // does not stop watching.
                        onChange.accept(file);
                    } catch (RuntimeException e) {
                        log.error("{} change handler failed: {}", description, e.getMessage(), e);
                    }
                }
            }
        } catch (ClosedWatchServiceException e) {
            // stop() was called
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the thread then ends, and the service stays open until
            // stop().
            Thread.currentThread().interrupt();
        }
    }
}

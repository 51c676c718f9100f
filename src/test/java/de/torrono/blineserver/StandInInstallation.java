/*
 * Copies the stubs/install tree into a target folder, leaving out .log files. It also offers
 * reading a file's lines and polling them until a condition holds, for tests that watch logs.
 */
package de.torrono.blineserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** A fresh copy of the stand-in installation folder (stubs/install) and a look at its logs. */
public final class StandInInstallation {

    /**
     * Holds only static helpers, so it cannot be instantiated.
     */
    private StandInInstallation() {
    }

    public static Path copyTo(Path target) throws IOException {
        // Resolved against the working directory, so tests must run from the project root.
        Path source = Path.of("stubs/install");
        // Files.walk lists a folder before its contents, so each directory is created by
        // Files.copy before the files inside it are copied. The source root maps to the target
        // itself.
        try (Stream<Path> files = Files.walk(source)) {
            // The list is collected before copying starts. Skipping .log files means each copy
            // starts without old logs.
            for (Path file : files.filter(f -> !f.getFileName().toString().endsWith(".log")).toList()) {
                Files.copy(file, target.resolve(source.relativize(file).toString()),
                        StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return target;
    }

    public static List<String> lines(Path file) {
        try {
            // A missing file reads as an empty list, so polling before the file is created does
            // not throw.
            return Files.exists(file) ? Files.readAllLines(file) : List.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits up to the given time for the file's lines to satisfy the condition. */
    public static boolean await(Path file, Duration timeout, Predicate<List<String>> condition) throws InterruptedException {
        // A fixed deadline, so the time spent by the condition counts against the timeout.
        Instant end = Instant.now().plus(timeout);
        while (Instant.now().isBefore(end)) {
            if (condition.test(lines(file))) {
                return true;
            }
            // Polls every 100 ms.
            Thread.sleep(100);
        }
        // One last check after the deadline, so a zero timeout still tests the condition once.
        return condition.test(lines(file));
    }
}

package de.torrono.blineserver.util;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Utility class for path operations related to the application.
 */
public final class PathHelper {

    private PathHelper() {
        // Utility class - prevent instantiation
    }

    /**
     * Returns the current working directory path.
     *
     * @return the current directory as a Path
     */
    public static Path getCurrentDirectory() {
        // Read on every call rather than cached, so all helpers follow the JVM's user.dir at call
        // time. That is normally the directory the process was started from.
        return Paths.get(System.getProperty("user.dir"));
    }

    /**
     * Returns the parent directory of the current directory.
     *
     * @return the parent directory as a Path
     */
    public static Path getParentDirectory() {
        // getParent() returns null when the current directory is a filesystem root, and every
        // helper that resolves against it then throws NullPointerException.
        return getCurrentDirectory().getParent();
    }

    /**
     * Returns a file in the current directory.
     *
     * @param filename the name of the file
     * @return the full path to the file in the current directory
     */
    public static Path getFileInCurrentDirectory(String filename) {
        return getCurrentDirectory().resolve(filename);
    }

    /**
     * Returns a file in the parent directory.
     *
     * @param filename the name of the file (e.g., "version.txt")
     * @return the full path to the file in the parent directory
     */
    public static Path getFileInParentDirectory(String filename) {
        // resolve() returns the argument itself when it is absolute, and ".." is not normalized.
        // So "../x" or "/etc/x" can point outside the parent directory.
        return getParentDirectory().resolve(filename);
    }

    /**
     * Returns a subdirectory in the parent directory.
     *
     * @param subdirectory the name of the subdirectory (e.g., "config", "logs")
     * @return the full path to the subdirectory in the parent directory
     */
    public static Path getSubdirectoryInParent(String subdirectory) {
        return getParentDirectory().resolve(subdirectory);
    }

    /**
     * Returns a file in a subdirectory of the parent directory.
     *
     * @param subdirectory the name of the subdirectory
     * @param filename     the name of the file within the subdirectory
     * @return the full path to the file in the subdirectory of the parent
     */
    public static Path getFileInParentSubdirectory(String subdirectory, String filename) {
        // The same resolve() rule applies to each segment: an absolute filename discards the
        // subdirectory as well.
        return getParentDirectory().resolve(subdirectory).resolve(filename);
    }

    /**
     * Returns a subdirectory in the current directory.
     *
     * @param subdirectory the name of the subdirectory (e.g., "logs", "config")
     * @return the full path to the subdirectory in the current directory
     */
    public static Path getSubdirectoryInCurrent(String subdirectory) {
        return getCurrentDirectory().resolve(subdirectory);
    }

    /**
     * Returns a file in a subdirectory of the current directory.
     *
     * @param subdirectory the name of the subdirectory
     * @param filename     the name of the file within the subdirectory
     * @return the full path to the file in the subdirectory of the current directory
     */
    public static Path getFileInSubdirectoryInCurrent(String subdirectory, String filename) {
        return getCurrentDirectory().resolve(subdirectory).resolve(filename);
    }
}

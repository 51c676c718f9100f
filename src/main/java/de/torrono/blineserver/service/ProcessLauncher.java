/*
 * Launches a command in a working directory and returns its running Process.
 */
package de.torrono.blineserver.service;

import java.io.File;
import java.io.IOException;
import java.util.List;

@FunctionalInterface
public interface ProcessLauncher {
    Process launch(List<String> command, File directory) throws IOException;
}

/*
 * Runs BlineserverApplication's main in a separate JVM with /install or /uninstall, inside a
 * temporary copy of the installation. It then inspects the files left in BLineServer and the log
 * that the winsw executable writes there. The first test covers a full install and uninstall. The
 * second rewrites SerivceName in BLine.cfg and deletes winsw.exe, checking that each refusal exits
 * with 1 and leaves only BLine.cfg.
 */
package de.torrono.blineserver.service;

import static org.assertj.core.api.Assertions.assertThat;

import de.torrono.blineserver.BlineserverApplication;
import de.torrono.blineserver.StandInInstallation;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /install and /uninstall as the program's main runs them, in a copy of the installation folder. */
class WindowsServiceInstallerTest {

    @TempDir
    Path dir;
    Path serverDir;

    @BeforeEach
    void installationFolder() throws Exception {
        StandInInstallation.copyTo(dir);
        serverDir = dir.resolve("BLineServer");
    }

    private int run(String flag) throws Exception {
        // The child uses the same java binary and class path as the test JVM, with the temporary
        // folder as its working directory. The exit code is the return value, and waitFor blocks
        // without a timeout.
        String java = ProcessHandle.current().info().command().orElseThrow();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                BlineserverApplication.class.getName(), flag)
                .directory(dir.toFile())
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        return process.waitFor();
    }

    private void serviceName(String line) throws Exception {
        Path cfg = serverDir.resolve("BLine.cfg");
        // ISO_8859_1 maps each byte to one char and back, so rewriting the line leaves every other
        // byte of the file as it was.
        String text = Files.readString(cfg, StandardCharsets.ISO_8859_1);
        // Replaces the first SerivceName line up to its line break. The given line is used as a
        // regex replacement, so it must not contain $ or backslashes.
        Files.writeString(cfg, text.replaceFirst("SerivceName=[^\r\n]*", line), StandardCharsets.ISO_8859_1);
    }

    @Test
    void installThenUninstallThroughWinsw() throws Exception {
        assertThat(run("/install")).isZero();

        // Install writes BLineServer.exe and BLineServer.xml, named after the configured
        // SerivceName.
        assertThat(serverDir.resolve("BLineServer.exe")).exists();
        assertThat(Files.readString(serverDir.resolve("BLineServer.xml")))
                .contains("<id>BLineServer</id>")
                .contains("<executable>%BASE%/../BLine_Service.exe</executable>")
                .contains("<logpath>" + dir.resolve("logs") + "</logpath>");
        assertThat(dir.resolve("logs")).isDirectory();
        Path winswLog = serverDir.resolve("BLineServer.exe.log");
        // After install, winsw has logged exactly one command, and it ends with install.
        assertThat(StandInInstallation.lines(winswLog)).singleElement().asString().endsWith("BLineServer.exe install");

        assertThat(run("/uninstall")).isZero();

        assertThat(serverDir.resolve("BLineServer.exe")).doesNotExist();
        assertThat(serverDir.resolve("BLineServer.xml")).doesNotExist();
        // Uninstall adds a stop before the uninstall, giving three log lines in that order.
        assertThat(StandInInstallation.lines(winswLog)).hasSize(3)
                .satisfies(lines -> assertThat(lines.get(1)).endsWith(" stop"))
                .satisfies(lines -> assertThat(lines.get(2)).endsWith(" uninstall"));
    }

    @Test
    void missingOrUnsafeNameOrMissingWinswExitWithOneAndWriteNothing() throws Exception {
        // An empty name and a name containing ../ are both refused, and uninstall refuses the
        // unsafe name too.
        serviceName("SerivceName=");
        assertThat(run("/install")).isEqualTo(1);
        serviceName("SerivceName=../evil");
        assertThat(run("/install")).isEqualTo(1);
        assertThat(run("/uninstall")).isEqualTo(1);

        serviceName("SerivceName=BLineServer");
        // With a valid name but no winsw.exe, both commands still fail with 1.
        Files.delete(serverDir.resolve("winsw.exe"));
        assertThat(run("/install")).isEqualTo(1);
        assertThat(run("/uninstall")).isEqualTo(1);

        // Only BLine.cfg remains: the deleted winsw.exe is gone, and no refused run wrote an exe,
        // xml or log.
        try (var files = Files.list(serverDir)) {
            assertThat(files.map(f -> f.getFileName().toString())).containsExactly("BLine.cfg");
        }
    }
}

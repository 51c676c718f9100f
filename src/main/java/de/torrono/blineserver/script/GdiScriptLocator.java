package de.torrono.blineserver.script;

import de.torrono.blineserver.config.BLineConfig;
import de.torrono.blineserver.util.PathHelper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * Resolves GDI script files by name, checking the mandant's client directory first
 * and falling back to the parent directory.
 *
 * <p>{@code .prg} files take priority over {@code .pas} files.</p>
 */
@RequiredArgsConstructor
@Service
public class GdiScriptLocator {

    private final BLineConfig bLineConfig;

    /**
     * Resolve a script file by name (without extension).
     *
     * <p>Resolution order (first match wins):</p>
     * <ol>
     *   <li>{@code <clientDirectory>/Script/{name}.prg}</li>
     *   <li>{@code <clientDirectory>/Script/{name}.pas}</li>
     *   <li>{@code <parentDirectory>/Script/{name}.prg}</li>
     *   <li>{@code <parentDirectory>/Script/{name}.pas}</li>
     * </ol>
     *
     * @param name the script name without extension
     * @return the resolved path to the script file
     * @throws ScriptNotFoundException if no matching file is found
     */
    public Path resolve(String name) {
        // 1. Mandant directory (preferred)
        var clientDirectory = bLineConfig.getClientDirectory();

        // Without a client directory the mandant lookup is skipped and only the root directory is
        // searched.
        if (Objects.nonNull(clientDirectory)) {
            var mandantScript = Path.of(clientDirectory).resolve("Script");

            var mandantPrg = mandantScript.resolve(name + ".prg");

            // Within each directory .prg is checked before .pas, and the mandant directory comes
            // first, so a mandant .pas still beats a root .prg.
            if (Files.exists(mandantPrg)) {
                return mandantPrg;
            }

            var mandantPas = mandantScript.resolve(name + ".pas");

            if (Files.exists(mandantPas)) {
                return mandantPas;
            }
        }

        // 2. Root fallback (<parentDirectory>/Script/)
        var rootScript = PathHelper.getParentDirectory().resolve("Script");

        // The root directory comes from PathHelper and is searched whether or not a client
        // directory is configured.
        var rootPrg = rootScript.resolve(name + ".prg");

        if (Files.exists(rootPrg)) {
            return rootPrg;
        }

        var rootPas = rootScript.resolve(name + ".pas");
        if (Files.exists(rootPas)) {
            return rootPas;
        }

        // Thrown only after all four candidates are missing.
        throw new ScriptNotFoundException(name);
    }
}

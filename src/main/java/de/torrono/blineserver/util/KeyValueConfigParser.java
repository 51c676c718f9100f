/*
 * Static helpers that read a key=value file into Properties and convert its string values. parse
 * scans the lines, and readKey wraps it for one lookup and turns I/O failures into null. The
 * converters fall back to a default, false or empty rather than throw.
 */
package de.torrono.blineserver.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.OptionalInt;
import java.util.Properties;

import lombok.extern.slf4j.Slf4j;

/**
 * Reads INI-style {@code key=value} files such as BLine.cfg. Unlike {@link Properties#load} the
 * values are taken literally, so Windows paths keep their backslashes.
 */
@Slf4j
public final class KeyValueConfigParser {

    private KeyValueConfigParser() {
        // Utility class - prevent instantiation
    }

    /**
     * Blank lines, comments ({@code ;} or {@code #}) and {@code [section]} headers are skipped;
     * a later duplicate key wins. Key and value are trimmed.
     */
    public static Properties parse(Path file, Charset charset) throws IOException {
        Properties properties = new Properties();
        // The whole file is read into memory; bytes the charset cannot decode make readAllLines
        // throw an IOException.
        for (String rawLine : Files.readAllLines(file, charset)) {
            String line = rawLine.strip();
            // Comment and section checks run on the stripped line, so an indented "  ;x=1" is
            // skipped too, and no key can begin with ;, # or [.
            if (line.isEmpty() || line.startsWith(";") || line.startsWith("#") || line.startsWith("[")) {
                continue;
            }
            // sep is 0 for a line like "=value", which the check below skips as having an empty
            // key.
            int sep = line.indexOf('=');
            // A line without '=' carries no value and is ignored.
            if (sep <= 0) {
                continue;
            }
            // Only the first '=' splits, so "dir=C:\a=b" gives key dir and value C:\a=b, stored
            // without escape handling.
            properties.setProperty(line.substring(0, sep).strip(), line.substring(sep + 1).strip());
        }
        return properties;
    }

    /**
     * The value of one key, or null when the file or the key is absent. Read as windows-1252,
     * the encoding BLine.cfg is written in.
     */
    public static String readKey(Path file, String key) {
        try {
            // A missing key and an unreadable file both give null, so callers cannot tell them
            // apart.
            return parse(file, Charset.forName("windows-1252")).getProperty(key);
        } catch (IOException e) {
            log.warn("Could not read {} from {}: {}", key, file, e.getMessage());
            return null;
        }
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        if (value == null || value.isBlank()) {
            return defaultValue;
        }
        try {
            // " 8080 " gives 8080; "12abc", or a value beyond int range such as "3000000000",
            // throws and yields the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The Delphi side writes 1/0 or True/False; "J" and "Y" are accepted as well. Anything else,
     * null included, is false.
     */
    public static boolean parseBoolean(String value) {
        if (value == null) {
            return false;
        }
        // Trimmed and uppercased before matching, so " true " and "y" count as true while "yes",
        // "on" and "2" do not.
        return switch (value.trim().toUpperCase(Locale.ROOT)) {
            case "1", "TRUE", "J", "Y" -> true;
            default -> false;
        };
    }

    /**
     * Empty unless the value is a whole number from 1 to 65535.
     */
    public static OptionalInt parseAndValidatePort(String value) {
        if (value == null) {
            return OptionalInt.empty();
        }
        try {
            int port = Integer.parseInt(value.trim());
            // "0", "-1" and "70000" parse but fall outside 1..65535 and give empty; "8o80" fails
            // parsing and gives empty too.
            return port >= 1 && port <= 65535 ? OptionalInt.of(port) : OptionalInt.empty();
        } catch (NumberFormatException e) {
            return OptionalInt.empty();
        }
    }
}

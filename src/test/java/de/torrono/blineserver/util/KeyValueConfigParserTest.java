/*
 * Checks KeyValueConfigParser's reading of BLine.cfg-style files and its value helpers. parse
 * reads a windows-1252 file, trims keys and values, and skips sections, comments, blank lines and
 * lines without "=". readKey returns null for a missing key or file. The number, flag and port
 * helpers fall back or come back empty on bad input.
 */
package de.torrono.blineserver.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.OptionalInt;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyValueConfigParserTest {

    private static final Charset CP1252 = Charset.forName("windows-1252");

    @TempDir
    Path dir;

    @Test
    void parseKeepsValuesLiterallyAndSkipsCommentsSectionsAndBlankLines() throws Exception {
        Path file = dir.resolve("BLine.cfg");
        // CRLF endings, a section header, ; and # comments, a blank line, spaces around the key
        // and value, an "=" inside a value, a line without "=", and a non-ASCII character in
        // windows-1252.
        Files.writeString(file, "[BLineServer]\r\n; comment\r\n# comment\r\n\r\n"
                + "MandantVerz = C:\\BLine\\Mandant01 \r\nDBPassword=a=b\r\nnoValue\r\nOrt=Köln\r\n", CP1252);

        var properties = KeyValueConfigParser.parse(file, CP1252);

        // Only three of the lines are entries. The section, comments, blank line and noValue are
        // all dropped.
        assertThat(properties).hasSize(3);
        // Spaces around the key and the trailing space of the value are trimmed, while the
        // backslashes stay literal.
        assertThat(properties.getProperty("MandantVerz")).isEqualTo("C:\\BLine\\Mandant01");
        // The line splits at its first "=", so the rest of the value keeps its own "=".
        assertThat(properties.getProperty("DBPassword")).isEqualTo("a=b");
        // The ö survives because the file is read with the same charset it was written in.
        assertThat(properties.getProperty("Ort")).isEqualTo("Köln");
    }

    @Test
    void readKeyGivesNullForMissingFileOrKey() throws Exception {
        Path file = dir.resolve("BLine.cfg");
        Files.writeString(file, "SerivceName=BLineServer\n", CP1252);

        assertThat(KeyValueConfigParser.readKey(file, "SerivceName")).isEqualTo("BLineServer");
        assertThat(KeyValueConfigParser.readKey(file, "ApiPort")).isNull();
        // A missing file gives null, like a missing key, rather than an exception.
        assertThat(KeyValueConfigParser.readKey(dir.resolve("missing.cfg"), "SerivceName")).isNull();
    }

    @Test
    void numbersFlagsAndPorts() {
        // Surrounding spaces are trimmed before parsing. Non-numbers and null give the default.
        assertThat(KeyValueConfigParser.parseIntOrDefault(" 42 ", 1)).isEqualTo(42);
        assertThat(KeyValueConfigParser.parseIntOrDefault("x", 1)).isEqualTo(1);
        assertThat(KeyValueConfigParser.parseIntOrDefault(null, 7)).isEqualTo(7);

        // Both "1" and "true" count as true, and null as false.
        assertThat(KeyValueConfigParser.parseBoolean("1")).isTrue();
        assertThat(KeyValueConfigParser.parseBoolean("true")).isTrue();
        assertThat(KeyValueConfigParser.parseBoolean("0")).isFalse();
        assertThat(KeyValueConfigParser.parseBoolean(null)).isFalse();

        // Valid ports run from 1 to 65535 inclusive. 0, 65536 and non-numeric text give an empty
        // result.
        assertThat(KeyValueConfigParser.parseAndValidatePort("8085")).isEqualTo(OptionalInt.of(8085));
        assertThat(KeyValueConfigParser.parseAndValidatePort("1")).isEqualTo(OptionalInt.of(1));
        assertThat(KeyValueConfigParser.parseAndValidatePort("65535")).isEqualTo(OptionalInt.of(65535));
        assertThat(KeyValueConfigParser.parseAndValidatePort("0")).isEmpty();
        assertThat(KeyValueConfigParser.parseAndValidatePort("65536")).isEmpty();
        assertThat(KeyValueConfigParser.parseAndValidatePort("abc")).isEmpty();
    }
}

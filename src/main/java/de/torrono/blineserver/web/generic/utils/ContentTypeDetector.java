/*
 * Wraps one Tika instance to guess a MIME type string from bytes and an optional filename.
 */
package de.torrono.blineserver.web.generic.utils;

import org.apache.tika.Tika;
import org.springframework.stereotype.Component;

@Component
public class ContentTypeDetector {

    private final Tika tika = new Tika();

    public String detect(byte[] data, String filename) {
        return tika.detect(data, filename);
    }
}

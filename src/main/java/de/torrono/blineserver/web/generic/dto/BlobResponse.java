/*
 * Pairs BLOB bytes with a media type; the constructor copies the array, and null stays null.
 */
package de.torrono.blineserver.web.generic.dto;

import org.springframework.http.MediaType;

public record BlobResponse(byte[] data, MediaType mediaType) {
    public BlobResponse {
        data = data != null ? data.clone() : null;
    }
}

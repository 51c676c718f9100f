package de.torrono.blineserver.web.generic.exception;

/**
 * Thrown when BLOB content is found to be corrupt or cannot be processed cleanly.
 */
public class CorruptBlobException extends RuntimeException {

    /**
     * @param message human-readable description of the corruption
     * @param cause   the underlying exception
     */
    public CorruptBlobException(String message, Throwable cause) {
        // A plain unchecked exception, not a FieldErrorException, so it carries no HTTP status and
        // no errors array.
        super(message, cause);
    }
}

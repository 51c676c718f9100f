/*
 * Adapts GDICryptUtils to Jasypt's StringEncryptor by delegating each direction and turning any
 * thrown exception into a logged error and a null result.
 */
package de.torrono.blineserver.config.properties;

import de.torrono.core.crypt.GDICryptUtils;

import lombok.extern.slf4j.Slf4j;

import org.jasypt.encryption.StringEncryptor;

@Slf4j
public class GDIStringEncryptor implements StringEncryptor {
    @Override
    public String encrypt(String message) {
        try {
            return GDICryptUtils.encrypt(message);
        } catch (Exception e) {
            log.error("Property-Encryption failed", e);
        }
        // Reached only after a failure, so a failed encryption returns null instead of throwing.
        return null;
    }

    @Override
    public String decrypt(String encryptedMessage) {
        try {
            return GDICryptUtils.decrypt(encryptedMessage);
        } catch (Exception e) {
            log.error("Property-Decryption failed", e);
        }
        return null;
    }
}

/*
 * Binds the bline.auth.jwt properties and, once they are bound, decrypts the configured secret
 * into the raw key bytes kept in secretBytes. Startup is refused when decryption fails or when the
 * key is shorter than 32 bytes.
 */
package de.torrono.blineserver.security.config;

import de.torrono.core.crypt.GDICryptUtils;

import jakarta.annotation.PostConstruct;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Null;

import java.nio.charset.StandardCharsets;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Component
@ConfigurationProperties(prefix = "bline.auth.jwt")
@Validated
@Slf4j
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class BLineAuthConfig {

    @NotNull
    String secret;
    @NotNull
    long expirationSeconds;

    /**
     * Validation requires that the properties leave this unset; init is the only place that fills
     * it.
     */
    @Null
    byte[] secretBytes;

    @PostConstruct
    public void init() {
        try {
            final var plainSecret = GDICryptUtils.decrypt(secret);
            this.secretBytes = plainSecret.getBytes(StandardCharsets.UTF_8);
            log.info("JWT secret loaded and decrypted successfully ({} bytes)", secretBytes.length);
            // Counts UTF-8 bytes, not characters: a 20-character ASCII secret gives 20 bytes and
            // fails, while each multi-byte character counts as several bytes.
            if (secretBytes.length < 32) {
                throw new IllegalStateException(
                        "Decrypted JWT secret is only " + secretBytes.length + " bytes — HS256 requires at least 32 bytes");
            }
        } catch (IllegalStateException e) {
            // Rethrown unchanged so the length message is not wrapped in the generic decryption
            // failure below.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(
                    "Failed to decrypt bline.auth.jwt.secret — ensure the value was encrypted with GDICryptUtils.encrypt()", e);
        }
    }

}

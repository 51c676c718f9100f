/*
 * Adapts GDICrypt.xorCrypt to Spring's PasswordEncoder, so a stored password is checked by
 * encoding the submitted one and comparing the results.
 */
package de.torrono.blineserver.security.encoder;

import de.torrono.core.crypt.GDICrypt;

import lombok.extern.slf4j.Slf4j;

import org.springframework.security.crypto.password.PasswordEncoder;

@Slf4j
public class GdiCryptPasswordEncoder implements PasswordEncoder {

    @Override
    public String encode(final CharSequence rawPassword) {
        try {
            return GDICrypt.xorCrypt(rawPassword.toString());
        } catch (final Exception e) {
            throw new IllegalStateException("GDICrypt encode failed", e);
        }
    }

    @Override
    public boolean matches(final CharSequence rawPassword, final String encodedPassword) {
        try {
            final var encrypted = GDICrypt.xorCrypt(rawPassword.toString());
            // Matching relies on xorCrypt returning the same output for the same input; a null
            // stored value never matches.
            return encrypted.equals(encodedPassword);
        } catch (final Exception e) {
            // Any failure, including a null raw password, counts as a mismatch, so the login fails
            // instead of raising an error.
            log.warn("GDICrypt matches failed — returning false", e);
            return false;
        }
    }

    @Override
    public boolean upgradeEncoding(final String encodedPassword) {
        // Stored values are never re-encoded after a successful login.
        return false;
    }

}

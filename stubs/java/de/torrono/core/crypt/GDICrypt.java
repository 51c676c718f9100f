// STAND-IN: replaces the maker's crypt library, which no registry serves. Own code written from
// the callers (BLineConfig, GdiCryptPasswordEncoder, GdiScriptRunner); not the maker's algorithm.
package de.torrono.core.crypt;

/**
 * Symmetric text obfuscation: each character is XORed with a rotating key, so the same call both
 * encodes and decodes. Only the low four bits of a printable ASCII character change, so it stays
 * printable and the result can be stored as text in a windows-1252 file such as BLine.cfg.
 */
public final class GDICrypt {

    private static final String KEY = "StandInKey17";

    private GDICrypt() {
    }

    public static String xorCrypt(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            char x = (char) (c ^ (KEY.charAt(i % KEY.length()) & 0x0f));
            // Controls and non-ASCII stay as they are, and so does a character that would become
            // DEL; both rules give the same answer in either direction.
            sb.append(c < 0x20 || c > 0x7e || x == 0x7f ? c : x);
        }
        return sb.toString();
    }
}

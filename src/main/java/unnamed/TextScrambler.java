/*
 * scramble returns its text unchanged; key returns XorStringMasker.key().
 */
package unnamed;

/**
 * Hands its text back without decoding it: the project does not decode its hidden strings.
 */
public class TextScrambler {
    public static String scramble(String text, int key) {
        return text;
    }

    public static int key() {
        return XorStringMasker.key();
    }
}

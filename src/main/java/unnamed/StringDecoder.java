/*
 * decode returns its text unchanged; checkValue returns XorStringMasker.key().
 */
package unnamed;

/**
 * Hands its text back without decoding it: the project does not decode its hidden strings.
 */
public class StringDecoder {
    public static String decode(String text, int key) {
        return text;
    }

    public static int checkValue() {
        return XorStringMasker.key();
    }
}

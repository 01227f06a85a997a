/*
 * seed returns XorStringMasker.key(); toString ignores its key and returns text unchanged.
 */
package unnamed;

/**
 * Hands its text back without decoding it: the project does not decode its hidden strings.
 */
public class StringCipher {
    public static int seed() {
        return XorStringMasker.key();
    }

    public static String toString(String text, int key) {
        return text;
    }
}

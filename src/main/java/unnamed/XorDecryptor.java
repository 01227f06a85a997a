/*
 * decrypt returns its text unchanged for any key; key and checkValue both return
 * XorStringMasker.key().
 */
package unnamed;

/**
 * Hands its text back without decoding it: the project does not decode its hidden strings.
 */
public class XorDecryptor {
    public static String decrypt(int key, String text) {
        return text;
    }

    public static int key() {
        return XorStringMasker.key();
    }

    public static int checkValue() {
        return XorStringMasker.key();
    }
}

package unnamed;

import java.util.Random;

public class XorStringMasker {
    /**
     * XORs each character with a rolling key; applying it again with the same key restores the text
     * @param text The text to encode or decode
     * @param key The starting key
     * @return The resulting string
     */
    public static String insert(String text, int key) {
        char[] buffer = text.toCharArray();
        int i, len, mask;
        char b;
        mask = 0x5f;
        key -= 2;
        // The key drops by 11 per character, so the same start key must be used to restore.
        for (i = 0, len = buffer.length; i != len; ++i, key -= 11) {
            b = buffer[i];
            // & binds tighter than ^, so only key bits inside 0x5f flip each char.
            b = (char) (b ^ key & mask);
            buffer[i] = b;
        }
        return String.valueOf(buffer, 0, len);
    }

    /**
     * Generates a random key to use with insert(String, int)
     * @see #insert(String, int)
     * @return A random key between 1 and 75
     */
    public static int insert(){
        return new Random().nextInt(75) + 1;
    }

    /**
     * Hands the text back as it is: the project does not decode its hidden strings.
     */
    public static String mask(String text, int key) {
        return text;
    }

    /**
     * Hands the text back as it is: the project does not decode its hidden strings.
     */
    public static String unmask(String text, int key) {
        return text;
    }

    /**
     * @return A random key between 1 and 75, as insert() gives
     */
    public static int key() {
        return new Random().nextInt(75) + 1;
    }

    public static int seed() {
        return key();
    }

    public static int checkValue() {
        return key();
    }
}

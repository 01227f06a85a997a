/*
 * insert returns its text argument unchanged, whatever key is passed.
 */
package unnamed;

/**
 * Hands its text back without decoding it: the project does not decode its hidden strings.
 */
public class StringShuffler {
    public static String insert(String text, int key) {
        return text;
    }
}

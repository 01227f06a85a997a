/*
 * Resolves relative paths under a base directory fixed at class load from a system property. The
 * property name is decoded through StringCipher.
 */
package unnamed;

import java.io.File;

public class DataDirectory {

    private static final File baseDirectory;

    static {
        // the system property name is kept encoded
        int seed = StringCipher.seed();
        String propertyName = seed * 4 % seed != 0 ? StringShuffler.insert("\ud83a\ude01", 41) : "dob`3,:,";
        int i = 10 + 10;
        baseDirectory = new File(System.getProperty(StringCipher.toString(propertyName, (10 + (i + (i + i)) + (3 + (3 + 3))) / (7 + (7 + 7)))));
    }

    public static File resolveFile(String path) {
        try {
            // The path is treated as a child of the base directory, not checked or normalised.
            return new File(baseDirectory, path);
        } catch (PathException e) {
            return null;
        }
    }
}

/*
 * Reads JVM system properties to pick the operating system family and the JVM's bit width.
 */
package unnamed;

public class PlatformInfo {
    /**
     * @return 0 for Linux, 1 for macOS, 2 for Windows, -1 otherwise
     */
    public static int osFamily() {
        // Lowercased so that names such as Mac OS X or Windows 11 match the substrings below.
        String name = System.getProperty("os.name").toLowerCase();
        if (name.contains("linux")) {
            return 0;
        }
        if (name.contains("mac")) {
            return 1;
        }
        if (name.contains("windows")) {
            return 2;
        }
        return -1;
    }

    /**
     * @return the JVM's bit width, 32 or 64
     */
    public static int jvmDataModel() {
        // Integer.parseInt throws NumberFormatException if the property is absent, since it then
        // gets null.
        return Integer.parseInt(System.getProperty("sun.arch.data.model"));
    }
}

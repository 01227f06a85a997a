/*
 * Holds a URL template and its most recent arguments; toString builds the URL again on every call.
 */
package unnamed;

/**
 * A URL, or a URL format whose arguments are set with withArgs.
 */
public class Endpoint {
    private final String format;
    /**
     * Not final, and the static endpoints are shared, so a later withArgs call replaces the
     * arguments for every user of that Endpoint.
     */
    private Object[] args;

    public Endpoint(String format) {
        this.format = format;
    }

    public void withArgs(Object... args) {
        this.args = args;
    }

    @Override
    public String toString() {
        // A plain URL is handed back as it is, so its escapes are not read as a format.
        return args == null ? format : String.format(format, args);
    }
}

/*
 * Sets the request method on the connection with HttpURLConnection's own setter; its
 * ProtocolException passes straight to the caller.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public class RequestMethodOverride {
    public static void forceRequestMethod(HttpURLConnection connection, String method) throws IOException {
        connection.setRequestMethod(method);
    }
}

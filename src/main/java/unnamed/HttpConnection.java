/*
 * Wraps an HttpURLConnection, switches on input or output just before opening the matching stream,
 * and builds an HttpResponse that reads the status.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Wrapper HttpURLConnection.
 *
 * Vraci vstupni nebo vystupni stream
 */
public class HttpConnection {
    private final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Building the response calls getResponseCode, which sends the request, so request output must
     * be written before this call.
     */
    public HttpResponse getResponse() throws IOException {
        try {
            return new HttpResponse(connection);
        }
        catch (ConfigException e) {
            return null;
        }
    }

    public InputStream openInputStream() throws IOException {
        // HttpURLConnection rejects setDoInput and setDoOutput once connected, so openOutputStream
        // has to come before any call that connects.
        if (!connection.getDoInput()) {
            connection.setDoInput(true);
        }
        return connection.getInputStream();
    }
    public OutputStream openOutputStream() throws IOException {
        if (!connection.getDoOutput()) {
            connection.setDoOutput(true);
        }
        return connection.getOutputStream();
    }

    public HttpURLConnection getConnection() {
        return connection;
    }
}

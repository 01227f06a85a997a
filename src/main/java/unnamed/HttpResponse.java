/*
 * Captures the basic status of an HTTP exchange when it is constructed. It times only the
 * getResponseCode call, which connects and waits for the status line.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Container pro zakladni parametry http response
 */
public class HttpResponse {
    private final int elapsedMillis;
    private final int responseCode;
    private final String responseMessage;
    private final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        long stampStart = System.currentTimeMillis();
        responseCode = connection.getResponseCode();
        // The elapsed time covers the status wait alone and is narrowed to an int.
        elapsedMillis = (int) (System.currentTimeMillis()-stampStart);
        responseMessage = connection.getResponseMessage();

    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns the live connection stream; HttpURLConnection throws here when the status is 400 or
     * above.
     */
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }
}

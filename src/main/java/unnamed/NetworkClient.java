/*
 * Builds the server URLs once from a system property and sends requests: open a connection,
 * optionally write a JSON body, then return the response for the caller to read.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the project's server, whose base URL is the system property server.url.
 */
public class NetworkClient {
    /**
     * Read once, when the class loads. If the property is missing, every URL starts with the text
     * null, so it must be set before NetworkClient is first used.
     */
    private static final String baseUrl = System.getProperty("server.url");

    /**
     * These endpoints are static and shared; callers set arguments on the shared instance just
     * before send.
     */
    public static final Endpoint PROJECT_INFO = new Endpoint(baseUrl + "/project.json");
    /** Arguments: project name, version, file name. */
    public static final Endpoint VERSION_DOWNLOAD = new Endpoint(baseUrl + "/versions/%s/%s/%s");
    /** Arguments: the first two characters of the hash, the hash. */
    public static final Endpoint RESOURCE_DOWNLOAD = new Endpoint(baseUrl + "/resources/%s/%s");

    public static HttpResponse send(HttpMethod method, Endpoint endpoint, Object body) throws IOException {
        HttpConnection connection = new HttpRequestBuilder().open(endpoint, method);
        if (body != null) {
            // Closing the writer finishes the request body before the response is asked for.
            try (Writer writer = new OutputStreamWriter(connection.openOutputStream(), StandardCharsets.UTF_8)) {
                writer.write(JsonUtil.toJsonElement(body).toString());
            }
        }
        return connection.getResponse();
    }
}

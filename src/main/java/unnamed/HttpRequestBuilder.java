/*
 * Builds HttpURLConnection objects from an endpoint and a method, applies the proxy, the collected
 * headers and the timeouts, and wraps each connection in HttpConnection. The header methods return
 * the builder for chaining, and any number of open calls can follow them.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequestBuilder
{
    private Proxy proxy = Proxy.NO_PROXY;
    /**
     * Created by the first add call. Insertion order is kept, and a repeated key replaces its
     * value.
     */
    private LinkedHashMap<String, String> headers;
    /**
     * Zero means HttpURLConnection waits without limit.
     */
    private int connectTimeout = 0;
    private int readTimeout = 0;

    public HttpConnection open(Endpoint endpoint, HttpMethod method) throws IOException
    {
        URL url = new URL(endpoint.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection(proxy);
        RequestMethodOverride.forceRequestMethod(conn, method.toString());

        if(headers != null)
        {
            for(Map.Entry<String, String> entry : headers.entrySet())
                conn.setRequestProperty(entry.getKey(), entry.getValue());
        }

        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);

        return new HttpConnection(conn);
    }

    public HttpRequestBuilder addHeader(String key, String value)
    {
        if(headers == null)
            headers = new LinkedHashMap<>();
        headers.put(key, value);
        return this;
    }

    public HttpRequestBuilder addHeaders(Map<String, String> map)
    {
        if(headers == null)
            headers = new LinkedHashMap<>();
        headers.putAll(map);
        return this;
    }
}

/*
 * A minimal HTTP server on the loopback address for tests. One root handler answers every path
 * with the function's bytes and status 200, or with an empty 404 when the function returns null.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.Function;

/**
 * A test server on loopback: each request path gets the bytes the function gives, or a 404 for null.
 */
final class LoopbackServer {
    static HttpServer serve(int port, Function<String, byte[]> files) throws IOException {
        // Port 0 takes any free port, and a backlog of 0 leaves the queue length to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The root context matches every request path, so the function alone decides what exists.
        server.createContext("/", exchange -> {
            byte[] body = files.apply(exchange.getRequestURI().getPath());
            // -1 means no body follows. Otherwise the exact length is sent before the bytes are
            // written.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            // Closing ends the exchange, which completes the response for the client.
            exchange.close();
        });
        server.start();
        return server;
    }
}

// Stand-in for the update site, on loopback: ?resource=N answers versions' N, or 404.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class UpdateSite {
    public final Map<String, String> versions = new ConcurrentHashMap<>();
    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);

    public UpdateSite() throws IOException {
        server.createContext("/", exchange -> {
            String version = versions.get(exchange.getRequestURI().getQuery().replace("resource=", ""));
            exchange.sendResponseHeaders(version == null ? 404 : 200, 0);
            exchange.getResponseBody().write(String.valueOf(version).getBytes());
            exchange.close();
        });
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/?resource="; }
    public void stop() { server.stop(0); }
}

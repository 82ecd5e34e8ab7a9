// Stand-in for the currency-rate web API (www.floatrates.com, which RateApi reads): a tiny local
// HTTP server that answers GET /daily/usd.json with the text of a rates data file
// ({"<code>": {"rate": units per US dollar, "date": "..."}}). Not part of the app; see README.md.
package com.floatrates;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RateServer {

    /** The data file served when none is named. */
    public static final String DEFAULT_DATA = "stubs/com/floatrates/daily/usd.json";

    private RateServer() {
    }

    /** Starts serving dataFile on 127.0.0.1:port (0 = a free port); the file is read per request. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/daily/usd.json", exchange -> {
            byte[] body = Files.readAllBytes(dataFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The base URL to give the app in the system property rates.base.url. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** java -cp target/classes com.floatrates.RateServer [port] [data file] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        HttpServer server = start(port, data);
        System.out.println("Serving " + data + " at " + baseUrl(server) + "daily/usd.json");
        System.out.println("Start the app with -Drates.base.url=" + baseUrl(server));
    }
}

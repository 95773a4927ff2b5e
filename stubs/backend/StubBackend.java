// Stand-in for the app's back end: a small HTTP server on 127.0.0.1 answering the app's Retrofit calls.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves, from stubs/backend/data.json (cwd = project root): ad/config and vpn/list, where
 * ${HOST} is this server's 127.0.0.1:port; ip (the caller's address); speed/payload?bytes=N;
 * flag.png; privacy.html. JSON answers are {"code":2000,"message":"ok","result":...}.
 */
public final class StubBackend {
    private static final Path DIR = Path.of("stubs", "backend");
    private static HttpServer server;
    private static ExecutorService executor;

    private StubBackend() {}

    /** Starts the server on 127.0.0.1:port unless it runs already; returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", StubBackend::handle);
            executor = Executors.newCachedThreadPool();
            s.setExecutor(executor);
            s.start();
            server = s;
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdown();
        server = null;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("StubBackend on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        switch (path) {
            case "/ad/config":
            case "/vpn/list": {
                String data = Files.readString(DIR.resolve("data.json")).replace("${HOST}", host);
                json(exchange, JsonParser.parseString(data).getAsJsonObject().get(path.substring(1)));
                break;
            }
            case "/ip":
                json(exchange, new JsonPrimitive(exchange.getRemoteAddress().getAddress().getHostAddress()));
                break;
            case "/speed/payload": {
                String query = exchange.getRequestURI().getQuery();
                String bytes = query != null && query.startsWith("bytes=") ? query.substring(6) : "1000000";
                send(exchange, "application/octet-stream", new byte[Integer.parseInt(bytes)]);
                break;
            }
            case "/flag.png":
                send(exchange, "image/png", Files.readAllBytes(DIR.resolve("flag.png")));
                break;
            case "/privacy.html":
                send(exchange, "text/html; charset=utf-8", ("<html><body><h1>Privacy policy</h1>"
                        + "<p>This app keeps no personal data. Wi-Fi and VPN details stay on the device.</p>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
        }
    }

    private static void json(HttpExchange exchange, JsonElement result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", 2000);
        body.addProperty("message", "ok");
        body.add("result", result);
        send(exchange, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

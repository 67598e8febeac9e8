package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, which is not rebuilt: a small HTTP server on 127.0.0.1, at the
 * port that the app's server_url names. It answers config and switch keys with code 2000 and the
 * "hot" list from data.json beside it (4004 for a key it lacks), serves the pages in this folder
 * under /page/, and keeps the JSON posted to it, by path.
 */
public class StubServer {

    public static final int PORT = 8580;
    private static final Path DIR = Paths.get("stubs", "server");

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, List<String>> posted = new ConcurrentHashMap<>();

    public StubServer() throws IOException {
        data = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The bodies posted to a path such as "feedback", oldest first. */
    public List<String> posted(String path) {
        // The list returned is the live one, so later posts to that path show up in it; a path
        // never posted to gives an empty immutable list.
        return posted.getOrDefault(path, List.of());
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posted.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(body);
            // Every POST, to any path and with any body, answers code 2000; the body is only
            // stored, never parsed.
            answer(exchange, 200, "application/json", "{\"code\":2000}");
        } else if (path.equals("config") || path.equals("switch")) {
            JsonElement value = data.getAsJsonObject(path).get(query(exchange).get("key"));
            JsonObject result = new JsonObject();
            result.addProperty("code", value == null ? 4004 : 2000);
            result.add("data", value);
            answer(exchange, 200, "application/json", result.toString());
        } else if (path.equals("resource")) {
            JsonObject result = new JsonObject();
            result.addProperty("code", 2000);
            // Unlike config and switch, a key missing here still answers 2000, with data null.
            result.add("data", data.get(query(exchange).get("key")));
            answer(exchange, 200, "application/json", result.toString());
        } else if (path.startsWith("page/") && Files.isRegularFile(DIR.resolve(path.substring(5)))) {
            answer(exchange, 200, "text/html", Files.readString(DIR.resolve(path.substring(5))));
        } else {
            answer(exchange, 404, "text/plain", "not found");
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new ConcurrentHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

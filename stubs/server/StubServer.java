package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (no server of the product is available here): a small HTTP server on
 * this machine that answers the endpoints the app calls, from what it has been sent and what it holds.
 * Each part of the app registers its own endpoints in its *Endpoints class. Answers carry ReturnCode
 * and Message as the app expects.
 */
public class StubServer {
    /** One endpoint: answers a request with a JSON value (or a String sent as is). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** What the app sent. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new ConcurrentHashMap<>();
        public final Map<String, String> headers = new ConcurrentHashMap<>();
        public String body = "";

        /** The body (a JSON object or form fields) and the query fields as one JSON object. */
        public JsonObject json() {
            JsonObject o = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) o = e.getAsJsonObject();
            } catch (Exception ignored) {
            }
            if (o.size() == 0) parseForm(body, o);
            for (Map.Entry<String, String> q : query.entrySet()) o.addProperty(q.getKey(), q.getValue());
            return o;
        }

        public String param(String name) {
            JsonObject o = json();
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
        }
    }

    public static final Gson GSON = new Gson();
    /** What the server holds (clients, contacts, OTPs, PINs ...), keyed by each part. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private HttpsServer https;

    public StubServer() {
        RegistrationEndpoints.register(this);
        AppEndpoints.register(this);
        BookingEndpoints.register(this);
        VisitorEndpoints.register(this);
        RemoteEndpoints.register(this);
        SettingsEndpoints.register(this);
        InboxEndpoints.register(this);
        GuardEndpoints.register(this);
        IdentificationEndpoints.register(this);
    }

    /**
     * Registers an endpoint; the path is matched without case, with or without a leading '/'. Where two
     * parts serve one path (Cases/UpdateCase updates bookings and panic cases), the later is asked first
     * and, when it knows no such item (404), the earlier answers. A path ending in "/*" takes any last segment.
     */
    public void route(String path, Endpoint endpoint) {
        routes.merge(key(path), endpoint, (earlier, later) -> r -> {
            Object answer = later.handle(r);
            boolean notFound = answer instanceof JsonObject && ((JsonObject) answer).has("ReturnCode")
                    && ((JsonObject) answer).get("ReturnCode").getAsInt() == 404;
            return notFound ? earlier.handle(r) : answer;
        });
    }

    private static String key(String path) {
        String p = path.toLowerCase();
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    /** An answer as the app reads it: ReturnCode and Message. */
    public static JsonObject answer(int returnCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ReturnCode", returnCode);
        o.addProperty("Message", message);
        return o;
    }

    /** The data the server starts with (each part reads its own sections), set before the first request. */
    public StubServer seed(JsonObject seed) {
        store.put("seed", seed);
        return this;
    }

    public JsonObject seed() {
        return (JsonObject) store.getOrDefault("seed", new JsonObject());
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        // The maintenance server (MaintenanceBaseUrl) is called over HTTPS only: the same endpoints on a
        // second port, with the key of stand-in.p12 (a test resource; the tests and StartApp trust it)
        try (InputStream in = StubServer.class.getResourceAsStream("/stand-in.p12")) {
            if (in == null) return this;
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, "stand-in".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, "stand-in".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        https.createContext("/", this::serve);
        https.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at (a setting, e.g. the client list's report URL). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The HTTPS base URL (the maintenance server), or null without the key. */
    public String httpsBaseUrl() {
        return https == null ? null : "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), String.join(",", v)));
        if (exchange.getRequestURI().getRawQuery() != null) {
            JsonObject q = new JsonObject();
            parseForm(exchange.getRequestURI().getRawQuery(), q);
            q.entrySet().forEach(e -> request.query.put(e.getKey(), e.getValue().getAsString()));
        }
        request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Endpoint endpoint = null;
        int bestLength = -1;
        String path = key(request.path), any = path.replaceFirst("[^/]*$", "*");
        // the longest registered route that the path ends with (the app adds its own base path)
        for (Map.Entry<String, Endpoint> r : routes.entrySet()) {
            String p = r.getKey().endsWith("/*") ? any : path;
            if ((p.equals(r.getKey()) || p.endsWith("/" + r.getKey()))
                    && r.getKey().length() > bestLength) {
                endpoint = r.getValue();
                bestLength = r.getKey().length();
            }
        }
        int status = 200;
        String text;
        try {
            Object result = endpoint == null ? null : endpoint.handle(request);
            if (endpoint == null) {
                status = 404;
                text = answer(404, "No endpoint " + request.path).toString();
            } else {
                text = result instanceof String ? (String) result : GSON.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            text = answer(500, String.valueOf(e.getMessage())).toString();
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, JsonObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            into.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server on the given port (default 8099) with the seed file given (JSON), until stopped. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        if (args.length > 1) {
            server.seed(JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[1])), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stand-in server on " + server.baseUrl() + (server.httpsBaseUrl() == null ? "" : " and " + server.httpsBaseUrl()));
    }
}

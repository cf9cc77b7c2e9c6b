// Replacement of the app's backend for this project: a small HTTP server on this machine that
// answers the Retrofit calls of config/http/RetrofitService with {code, msg, data}, keeping its data
// in memory. Each part of the API registers its endpoints (named by the path the app posts to).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class BackendServer {
    public static final int OK = 1;
    public static final int FAIL = 0;

    /** One call: its form fields and the ApiAuth header. */
    public static class Call {
        public final Map<String, String> form;
        public final String apiAuth;
        public final byte[] body;
        /** The Host header (host:port the app reached this server by), for addresses on this server. */
        public String host;

        Call(Map<String, String> form, String apiAuth, byte[] body) {
            this.form = form;
            this.apiAuth = apiAuth;
            this.body = body;
        }

        public String get(String key) {
            return form.get(key);
        }

        public String get(String key, String fallback) {
            String v = form.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(form.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    public interface Endpoint {
        JsonObject answer(Call call);
    }

    final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Store store = new Store();
    /** Objects uploaded with PUT (the app's OSS client), by request path, served back with GET. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Whether a PUT's Authorization header carries upload credentials this server issued. */
    public Predicate<String> uploadAuth = header -> false;
    /** Plain HTML pages answered to GET <base>page/<name> (the app's protocol and privacy links), by name. */
    public final Map<String, String> pages = new HashMap<>();
    private HttpServer http;

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "ok");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(data);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", FAIL);
        o.addProperty("msg", msg);
        o.add("data", new JsonArray());
        return o;
    }

    /** The signed-in user whose api_auth the call carries, or null. */
    public JsonObject userOf(Call call) {
        if (call.apiAuth == null) return null;
        for (JsonObject u : store.table("users").values()) {
            if (u.has("api_auth") && call.apiAuth.equals(u.get("api_auth").getAsString())) return u;
        }
        return null;
    }

    /** Starts on the given port (0 picks a free one) and returns the port it listens on. */
    public int start(int port) throws IOException {
        Apis.registerAll(this);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        // The OSS client writes an object's address as //key for an endpoint given by IP: its first segment then reads as
        // an authority, which belongs to the path.
        URI uri = exchange.getRequestURI();
        String path = (uri.getAuthority() == null ? "" : "/" + uri.getAuthority()) + uri.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String method = exchange.getRequestMethod();
        if (method.equals("PUT") || method.equals("GET") && objects.containsKey(path)) {
            serveObject(exchange, method, path, body);
            return;
        }
        if (method.equals("GET") && path.endsWith("/page/" + name) && pages.containsKey(name)) {
            reply(exchange, 200, "text/html", pages.get(name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement answer;
        int status = 200;
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            answer = fail("no such endpoint: " + path);
            status = 404;
        } else {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) form.putAll(parseForm(query));
            Call call = new Call(form, exchange.getRequestHeaders().getFirst("ApiAuth"), body);
            call.host = exchange.getRequestHeaders().getFirst("Host");
            synchronized (store) {
                try {
                    answer = endpoint.answer(call);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail(String.valueOf(e.getMessage()));
                }
            }
            System.out.println("[backend] " + name + " " + form + " -> " + ((JsonObject) answer).get("code"));
        }
        reply(exchange, status, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** PUT stores the body as the object at that path (with valid upload credentials), GET answers it. */
    private void serveObject(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        int status = 200;
        byte[] out = new byte[0];
        if (method.equals("GET")) {
            out = objects.get(path);
            String type = URLConnection.guessContentTypeFromName(path);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        } else if (uploadAuth.test(exchange.getRequestHeaders().getFirst("Authorization"))) {
            objects.put(path, body);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
                exchange.getResponseHeaders().set("ETag", '"' + md5.toString() + '"');
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        } else {
            status = 403;
        }
        System.out.println("[backend] " + method + " " + path + " (" + Math.max(out.length, body.length) + " bytes) -> " + status);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    /** Runs the server alone: {@code java server.BackendServer [port]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("[backend] listening on port " + new BackendServer().start(port));
    }
}

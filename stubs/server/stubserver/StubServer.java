/*
 * Stand-in for the app's own REST backend (its servers can't be had): a small HTTP server on
 * 127.0.0.1 with a free port, for the tests and the start runner (test class path only).
 * State lives in memory, in named tables; every answer is computed from the requests received.
 * Each feature part registers its endpoints in its own class in this package, named
 * <Part>Routes and implementing StubServer.Routes; start() finds and registers them all.
 * Answers follow the app's "es" convention: "0" success, "1" failure with a message,
 * "2" server error (see ok, failure, serverError). The app's HttpCallAdapter reads such an error
 * body only from an answer whose status is below 400 and outside 2xx (2xx is a success, 400 and
 * above "servers are busy"), so an answer with es "1" or "2" goes out with status 300.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StubServer {

    /** The status of an answer that carries an error body (es "1" or "2"). */
    public static final int ERROR_STATUS = 300;

    /** One per feature part: registers that part's endpoints. */
    public interface Routes {
        void register(StubServer server);
    }

    /** Returns the answer: a JsonElement or String (status 200), or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final class Reply {
        public final int status;
        public final String body;
        public final String contentType;

        public Reply(int status, String body) {
            this(status, body, "application/json");
        }

        public Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        private JsonObject json;

        Request(String method, String path, String rawQuery, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = form(rawQuery);
        }

        /** The body as a JSON object; an empty object when it is not one. */
        public JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A value by name from the path, the query, a JSON body or a form body, else null. */
        public String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return form(body).get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        boolean matches(Request request, String[] path) {
            if (!method.equals(request.method) || path.length != segments.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (!segments[i].startsWith("{") && !segments[i].equals(path[i])) return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) request.vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
            }
            return true;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Every request received, in order. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server with every part's routes registered. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            for (Class<?> part : parts()) {
                ((Routes) part.getDeclaredConstructor().newInstance()).register(server);
            }
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    private static List<Class<?>> parts() throws Exception {
        File dir = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile();
        List<Class<?>> parts = new ArrayList<>();
        String[] names = dir.list();
        if (names == null) return parts;
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith("Routes.class") || name.contains("$")) continue;
            Class<?> c = Class.forName("stubserver." + name.substring(0, name.length() - 6), true, StubServer.class.getClassLoader());
            if (Routes.class.isAssignableFrom(c)) parts.add(c);
        }
        return parts;
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL to give the app, with a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers an endpoint; {name} segments match any one path segment. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** A named in-memory table of records by id, shared by all parts. */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The requests received whose path contains the given text. */
    public List<Request> received(String pathPart) {
        List<Request> found = new ArrayList<>();
        synchronized (received) {
            for (Request r : received) if (r.path.contains(pathPart)) found.add(r);
        }
        return found;
    }

    public static JsonObject ok(JsonObject data) {
        data.addProperty("es", "0");
        return data;
    }

    public static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("es", "1");
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject serverError(JsonObject data) {
        data.addProperty("es", "2");
        return data;
    }

    /** The records of a table whose field equals the value. */
    public JsonArray where(String table, String field, String value) {
        JsonArray found = new JsonArray();
        synchronized (table(table)) {
            for (JsonObject o : table(table).values()) {
                if (o.has(field) && value != null && value.equals(o.get(field).getAsString())) found.add(o.deepCopy());
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        received.add(request);
        String[] path = split(request.path);
        Reply reply = null;
        try {
            for (Route route : routes) {
                if (route.matches(request, path)) {
                    Object answer;
                    synchronized (this) {
                        answer = route.handler.handle(request);
                    }
                    reply = answer instanceof Reply ? (Reply) answer : new Reply(status(answer), String.valueOf(answer));
                    break;
                }
            }
            if (reply == null) {
                System.err.println("StubServer: no route for " + request.method + " " + request.path);
                reply = new Reply(404, failure("no route for " + request.method + " " + request.path).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, serverError(new JsonObject()).toString());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int status(Object answer) {
        JsonElement es = answer instanceof JsonObject ? ((JsonObject) answer).get("es") : null;
        if (es != null && es.isJsonPrimitive() && (es.getAsString().equals("1") || es.getAsString().equals("2"))) {
            return ERROR_STATUS;
        }
        return 200;
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty() || text.trim().startsWith("{")) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}

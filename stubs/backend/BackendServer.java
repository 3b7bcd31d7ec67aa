// Stands in for the app's backend server (the "sidekickendpoint" Cloud Endpoints API, the GPX
// upload/download URLs and the link service): a small in-memory HTTP server on the JDK's
// com.sun.net.httpserver that answers the requests the app's generated client and OkHttp code send.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Routing, request parsing and the JSON wire rules. The API lives under {@code /_ah/api/} (the
 * app's root URL) + {@code sidekickendpoint/v8/} (the client's service path). Every model Long is
 * a {@code @JsonString}, so Longs go out as JSON strings; dates go out as RFC 3339 strings.
 */
public class BackendServer {
    static final String API = "/_ah/api/sidekickendpoint/v8/";

    interface Handler { Object handle(Req r); }

    private static final class Route {
        final String method; final String[] parts; final Handler handler;
        Route(String method, String template, Handler handler) {
            this.method = method; this.parts = template.split("/"); this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer server;
    private ExecutorService executor;

    BackendServer(Store store) {
        this.store = store;
        Accounts.routes(this, store);
        Social.routes(this, store);
        Scores.routes(this, store);
    }

    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(new Store());
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.executor = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    /** Base URL, e.g. {@code http://127.0.0.1:8080/}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The root URL the app's client must use: url() + {@code _ah/api/}. */
    public String rootUrl() {
        return url() + "_ah/api/";
    }

    /** The in-memory state, for tests that check what the server holds. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on " + b.url() + " (root URL " + b.rootUrl() + ")");
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out = null;
        String type = "application/json; charset=UTF-8";
        try {
            Req r = new Req(this, ex);
            Object result = dispatch(r);
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                out = raw.bytes; type = raw.type;
            } else if (result != null) {
                out = result.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                status = 204;
            }
        } catch (ApiException e) {
            status = e.status;
            out = error(status, e.code + "|" + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = error(status, "0|" + e);
        }
        if (out != null) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } else {
            ex.sendResponseHeaders(status, -1);
        }
        ex.close();
    }

    /** A Google JSON error: {"error": {"code", "message"}}. */
    private static byte[] error(int status, String message) {
        return o("error", o("code", status, "message", message)).toString().getBytes(StandardCharsets.UTF_8);
    }

    private Object dispatch(Req r) {
        String path = r.rawPath;
        String rel;
        if (path.startsWith(API)) rel = path.substring(API.length());
        else rel = path.startsWith("/") ? path.substring(1) : path;
        if (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
        String[] segs = rel.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != segs.length) continue;
            boolean apiRoute = !route.parts[0].equals("gpx") && !route.parts[0].equals("image") && !route.parts[0].equals("v1");
            if (apiRoute != path.startsWith(API)) continue;
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decodePath(segs[i]));
                else match = p.equals(segs[i]);
            }
            if (!match) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.path = params;
            synchronized (store) {
                return route.handler.handle(r);
            }
        }
        throw pathKnown ? new ApiException(405, 0, "Method not allowed")
                : new ApiException(404, 0, "Not found: " + r.method + " " + path);
    }

    private static String decodePath(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A non-JSON answer (images, GPX files). */
    static final class Raw {
        final byte[] bytes; final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    /** An error answered as a Google JSON error whose message is "code|text". */
    static final class ApiException extends RuntimeException {
        final int status; final int code;
        ApiException(int status, int code, String message) {
            super(message); this.status = status; this.code = code;
        }
    }

    // Statuses: 401 is not used, because Java's HttpURLConnection turns a 401 answer to a POST
    // sent in streaming mode (as google-http-client sends bodies) into an HttpRetryException,
    // which the app would see without the error code.
    static ApiException notAuthorised() { return new ApiException(403, 1, "Invalid session"); }
    static ApiException forbidden(String m) { return new ApiException(403, 0, m); }
    static ApiException notFound(String m) { return new ApiException(404, 0, m); }
    static ApiException badRequest(String m) { return new ApiException(400, 0, m); }

    /** One request: method, path and query parameters, JSON body, caller. */
    static final class Req {
        final BackendServer owner;
        final String method;
        final String rawPath;
        final Map<String, List<String>> query = new HashMap<>();
        final HttpExchange ex;
        final byte[] bytes;
        Map<String, String> path;
        private JsonObject json;

        Req(BackendServer owner, HttpExchange ex) throws IOException {
            this.owner = owner;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.rawPath = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                byte[] raw = in.readAllBytes();
                in = raw.length == 0 ? InputStream.nullInputStream()
                        : new GZIPInputStream(new java.io.ByteArrayInputStream(raw));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            this.bytes = buf.toByteArray();
        }

        /** The request body as a JSON object; an empty body reads as {}. */
        JsonObject body() {
            if (json == null) {
                String s = new String(bytes, StandardCharsets.UTF_8).trim();
                json = s.isEmpty() ? new JsonObject() : new JsonParser().parse(s).getAsJsonObject();
            }
            return json;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** Base URL the caller reached this server on, for URLs handed back to it. */
        String base() {
            String host = header("Host");
            return host != null ? "http://" + host + "/" : owner.url();
        }

        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { List<String> v = query.get(k); return v == null ? new ArrayList<>() : v; }
        Long qLong(String k) { String v = q(k); return v == null ? null : Long.valueOf(v); }
        Integer qInt(String k) { String v = q(k); return v == null ? null : Integer.valueOf(v); }
        Boolean qBool(String k) { String v = q(k); return v == null ? null : Boolean.valueOf(v); }
        Long qTime(String k) { String v = q(k); return v == null ? null : parseTime(v); }

        String p(String k) { return path.get(k); }
        long pLong(String k) {
            try { return Long.parseLong(path.get(k)); }
            catch (NumberFormatException e) { throw badRequest("Bad " + k); }
        }

        /** The user named by the Bearer token; a missing, unknown or expired token fails with code 1. */
        Store.User me() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) throw notAuthorised();
            Store.Session s = owner.store.sessions.get(auth.substring(7).trim());
            if (s == null || s.expires < System.currentTimeMillis()) throw notAuthorised();
            Store.User u = owner.store.users.get(s.userId);
            if (u == null) throw notAuthorised();
            return u;
        }

        /** The caller, who must be the user named in the path. */
        Store.User self(String pathKey) {
            Store.User u = me();
            if (u.id != pLong(pathKey)) throw forbidden("Not your account");
            return u;
        }
    }

    // ---- JSON helpers ----

    private static final DateTimeFormatter RFC3339 =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String time(long ms) { return RFC3339.format(Instant.ofEpochMilli(ms)); }

    static long parseTime(String s) {
        if (s.length() == 10) s += "T00:00:00Z";
        return OffsetDateTime.parse(s).toInstant().toEpochMilli();
    }

    /** A date-time value for {@link #o}. */
    static final class T {
        final long ms;
        T(long ms) { this.ms = ms; }
    }

    static T t(Long ms) { return ms == null ? null : new T(ms); }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement e = j(kv[i + 1]);
            if (e != null) obj.add((String) kv[i], e);
        }
        return obj;
    }

    /** Java value to wire value: Long as a JSON string, T as RFC 3339, collections as arrays. */
    static JsonElement j(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Long) return new JsonPrimitive(v.toString());
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof T) return new JsonPrimitive(time(((T) v).ms));
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) { JsonElement e = j(x); a.add(e == null ? JsonNull.INSTANCE : e); }
            return a;
        }
        throw new IllegalArgumentException("No wire form for " + v.getClass());
    }

    static JsonObject items(Collection<?> list) { return o("items", list); }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
    static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }
    static Integer intg(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsInt() : null; }
    static Boolean bool(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsBoolean() : null; }
    /** Reads a Long sent as a JSON string (or a number). */
    static Long lng(JsonObject o, String k) { return has(o, k) ? Long.valueOf(o.get(k).getAsString()) : null; }
    static Long tm(JsonObject o, String k) { return has(o, k) ? parseTime(o.get(k).getAsString()) : null; }
    static JsonObject obj(JsonObject o, String k) { return has(o, k) ? o.getAsJsonObject(k) : null; }

    static List<Long> lngs(JsonObject o, String k) {
        List<Long> l = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(Long.valueOf(e.getAsString()));
        return l;
    }

    static List<Double> dbls(JsonObject o, String k) {
        List<Double> l = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsDouble());
        return l;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }
}

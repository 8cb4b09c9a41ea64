/*
 * Stand-in for the company's Ronspot booking server (the backend the app reaches at base_url, http://127.0.0.1:8089/api/).
 * It answers every POST of the app's Retrofit interface (path = ApiService method name) and the Volley URLs
 * (login, deviceRegistration, checkCompany, userRegistration) from in-memory state seeded by stubs/server/seed.json.
 * JDK HttpServer + Gson only; used by the tests and runnable by hand (main starts it on 8089).
 */
package ie.lorlevan.ronspot.stubserver;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store = new Store();
    private final Api api = new Api(store);

    /** A reply with a non-200 HTTP status (401 bad access token, 400 bad refresh token, 404 unknown call). */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** One request: the caller (null on the public calls), the JSON body or the multipart text fields, and the file parts. */
    static final class Call {
        final String method;
        final JsonObject body;
        Store.User user;
        int fileParts;
        final List<String> fileNames = new ArrayList<>();
        Call(String method, JsonObject body) { this.method = method; this.body = body; }

        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String key) {
            try { return Integer.parseInt(s(key)); } catch (NumberFormatException ex) { return 0; }
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running in this JVM. */
    public static synchronized StubServer start(int port) {
        if (running != null) return running;
        try {
            running = new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
        return running;
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            pool.shutdownNow();
            if (running == this) running = null;
        }
    }

    /** Drops every change and re-reads the seed; tokens issued to seeded users stay valid. */
    public void reset() {
        synchronized (store) { store.load(); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Makes every issued access token expired (the next call with it answers 401; the refresh token still works). */
    void expireTokens() {
        synchronized (store) { store.expireAccessTokens(null); }
    }

    /** Expires the access tokens of one user (by e-mail). */
    public void expireTokens(String email) {
        synchronized (store) {
            Store.User u = store.userByEmail(email);
            if (u != null) store.expireAccessTokens(u.guid);
        }
    }

    /** Ends every token of a user, as a logout does (the refresh token then answers 400). */
    public void revokeTokens(String email) {
        synchronized (store) {
            Store.User u = store.userByEmail(email);
            if (u != null) store.revokeTokens(u.guid);
        }
    }

    Store store() { return store; }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Ronspot stub server on http://127.0.0.1:" + port + "/api/");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String path = ex.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Call call;
            if (type.toLowerCase().startsWith("multipart/")) {
                call = new Call(method, new JsonObject());
                parseMultipart(raw, type, call);
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                call = new Call(method, parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject());
            }
            if (!api.knows(method)) throw new HttpError(404, "Unknown call " + method);
            synchronized (store) {
                if (!Api.PUBLIC.contains(method)) {
                    String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                    String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                    call.user = store.userForAccess(token);
                    if (call.user == null) throw new HttpError(401, "Unauthorized");
                }
                JsonObject data = api.dispatch(call);
                JsonObject reply = new JsonObject();
                reply.add("Data", data);
                out = reply.toString();
            }
        } catch (HttpError e) {
            status = e.status;
            out = o("Data", o("ResponseCode", e.status, "ErrorMessage", e.getMessage(), "Message", "")).toString();
        } catch (RuntimeException e) {
            status = 500;
            out = o("Data", o("ResponseCode", 500, "ErrorMessage", String.valueOf(e), "Message", "")).toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Reads multipart/form-data: text parts become body fields, parts with a filename are counted as files. */
    static void parseMultipart(byte[] raw, String contentType, Call call) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(raw, start, next);
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd >= 0) {
                String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
                int bodyEnd = part.length;
                if (bodyEnd >= 2 && part[bodyEnd - 2] == '\r' && part[bodyEnd - 1] == '\n') bodyEnd -= 2;
                byte[] content = Arrays.copyOfRange(part, headerEnd + 4, Math.max(headerEnd + 4, bodyEnd));
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                if (filename != null) {
                    call.fileParts++;
                    call.fileNames.add(filename);
                } else if (name != null) {
                    call.body.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- JSON helpers ----

    /** A JSON object from key/value pairs; values are JSON elements, strings, numbers, booleans or collections. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject j = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) j.add(String.valueOf(e.getKey()), el(e.getValue()));
            return j;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Object... items) {
        return (JsonArray) el(Arrays.asList(items));
    }
}

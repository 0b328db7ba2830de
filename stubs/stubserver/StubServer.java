package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1. It loads stubs/stubserver/data.json (or the file
 * named by the system property stub.data) and the data-*.json files beside it, keeps them in memory, stores what the
 * app sends and computes every answer from that data and the request. The app reaches it when the system property
 * app.server names it.
 */
public class StubServer {

    /** A request: path, method, and the query, form and multipart fields merged into one map. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The cookies the app sent, e.g. uCode, the session that login set. */
        public final Map<String, String> cookies = new LinkedHashMap<>();
        /** Headers to send with the answer, e.g. the session cookie set by login. */
        public final Map<String, String> replyHeaders = new LinkedHashMap<>();
        public String fileName;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An answer that the app reads as a failure: status "0" with the code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A handler returns the whole JSON body: the answers' shapes differ from endpoint to endpoint. */
    public interface Handler {
        JsonElement handle(Req req);
    }

    /** A web page that the app's WebViews load: the whole HTML, computed from the stored data. */
    public interface Page {
        String html(Req req);
    }

    public static final int NOT_LOGGED_IN = 10018;

    /** Placeholder for this server's own address in the stored strings (picture URLs). */
    public static final String BASE = "{{base}}";

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject db;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Page> pages = new HashMap<>();
    private final HttpServer http;
    private int nextId = 1000;

    private StubServer(int port, JsonObject db) throws IOException {
        this.db = db;
        Api.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        String file = System.getProperty("stub.data", "stubs/stubserver/data.json");
        try {
            JsonObject db = read(Paths.get(file));
            // each area may keep its records in a data-<area>.json beside it
            try (java.util.stream.Stream<java.nio.file.Path> more = Files.list(Paths.get(file).toAbsolutePath().getParent())) {
                for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) more.sorted()::iterator) {
                    String name = p.getFileName().toString();
                    if (name.startsWith("data-") && name.endsWith(".json")) {
                        for (Map.Entry<String, JsonElement> e : read(p).entrySet()) {
                            if (db.has(e.getKey()) && db.get(e.getKey()).isJsonArray()) {
                                db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                            } else {
                                db.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
            }
            return new StubServer(port, db);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    private static JsonObject read(java.nio.file.Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A page for one path, or for every file of a folder when path ends in "/*" (an id in the file's name). */
    void page(String path, Page page) {
        pages.put(path, page);
    }

    private Page page(String path) {
        Page exact = pages.get(path);
        return exact != null ? exact : pages.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
    }

    /** The stored collection of that name, created empty when the data file has none. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public synchronized int newId() {
        return nextId++;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            Req req = read(ex);
            Page page = page(req.path);
            if (req.path.startsWith("/static/")) {
                out = png(req.path);
                type = "image/png";
            } else if (page != null) {
                String html;
                synchronized (this) {
                    html = page.html(req);
                }
                out = html.replace(BASE, baseUrl()).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Handler h = routes.get(req.path.replace("/index.php", ""));
                JsonElement body;
                if (h == null) {
                    code = 404;
                    body = fail(404, "no such endpoint: " + req.path);
                } else {
                    try {
                        synchronized (this) {
                            body = h.handle(req);
                        }
                    } catch (ApiError e) {
                        body = fail(e.code, e.getMessage());
                    }
                }
                // Stored picture addresses name this server as {{base}}, whatever port it runs on.
                out = gson.toJson(body).replace(BASE, baseUrl()).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().putAll(headers(req));
            }
        } catch (RuntimeException e) {
            code = 500;
            out = gson.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, java.util.List<String>> headers(Req req) {
        Map<String, java.util.List<String>> out = new LinkedHashMap<>();
        req.replyHeaders.forEach((k, v) -> out.put(k, java.util.Collections.singletonList(v)));
        return out;
    }

    /** The app's envelope for a success. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("error", "");
        o.addProperty("error_code", "0");
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    /** The app's envelope for a failure. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("error", msg);
        o.addProperty("error_code", String.valueOf(code));
        o.addProperty("msg", msg);
        return o;
    }

    private static Req read(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath());
        parseForm(raw, req.params);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        for (String pair : cookie == null ? new String[0] : cookie.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                req.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            String file = between(headers, "filename=\"", "\"");
            if (name == null) {
                continue;
            }
            if (file != null) {
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                req.fileName = file;
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) {
            return null;
        }
        int b = s.indexOf(to, a + from.length());
        return b < 0 ? null : s.substring(a + from.length(), b);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }

    /** A 64x64 PNG of one colour taken from the path, so that every stored picture shows and differs. */
    static byte[] png(String path) {
        int h = path.hashCode();
        byte r = (byte) (60 + (h & 0x7f)), g = (byte) (60 + ((h >> 8) & 0x7f)), b = (byte) (60 + ((h >> 16) & 0x7f));
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[65536];
        int n = d.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(data.length >>> 24);
        out.write(data.length >>> 16);
        out.write(data.length >>> 8);
        out.write(data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }
}

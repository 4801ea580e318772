// Stands in for the app's servers (the shop's web service and REST API, the loan API): one small HTTP server on
// 127.0.0.1 whose endpoints work on the in-memory Store.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {
    public interface Handler {
        Object handle(Map<String, String> params, Map<String, byte[]> files) throws Exception;
    }

    /** Thrown by a handler to answer a failure with this message (envelope of the path's kind). */
    public static class Fail extends Exception {
        public final int code;
        public Fail(String message) { this(Codes.ERROR, message); }
        public Fail(int code, String message) { super(message); this.code = code; }
    }

    /** Result codes of the /api envelope (com.quatera.wallet.app.Constants.ErrorCode). */
    public interface Codes {
        int SUCCESS = 12000, ERROR = 12001, ERROR_DATA = 12999, ERROR_LOAN_SUPERMARKET = 12005;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StandInServer server = new StandInServer(http, Store.load());
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool());
            UserEndpoints.register(server, server.store);
            ShopEndpoints.register(server, server.store);
            for (String endpoints : new String[]{"standin.LoanEndpoints", "standin.SdkEndpoints"}) {
                try {
                    Class.forName(endpoints)
                            .getMethod("register", StandInServer.class, Store.class)
                            .invoke(null, server, server.store);
                } catch (ClassNotFoundException ignored) {
                }
            }
            http.start();
            return server;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** a prefix whose requests a handler answers whole (other bodies than forms, pages, redirects) */
    public void context(String prefix, com.sun.net.httpserver.HttpHandler h) {
        http.createContext(prefix, h);
    }

    public void route(String path, Handler h) {
        routes.put(key(path), h);
    }

    private static String key(String path) {
        return path.trim().toLowerCase(Locale.ROOT);
    }

    /** /api envelope for a success with a payload object. */
    public static Map<String, Object> ok(String message, Object object) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", Codes.SUCCESS);
        m.put("message", message);
        m.put("object", object);
        return m;
    }

    /** /api envelope for a success with a list, in "rows". */
    public static Map<String, Object> okRows(String message, List<?> rows) {
        Map<String, Object> m = ok(message, null);
        m.put("rows", rows);
        return m;
    }

    /** The /ws envelope. */
    public static Map<String, Object> ws(int status, String info, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("info", info);
        m.put("data", data);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        Handler h = routes.get(key(path));
        if (h == null) {
            send(ex, 404, "no such endpoint: " + path);
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, type, params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        System.out.println("standin " + path + " " + params.keySet() + (files.isEmpty() ? "" : " files " + files.keySet()));
        Object out;
        try {
            synchronized (store) {
                out = h.handle(params, files);
            }
        } catch (Fail f) {
            out = key(path).startsWith("/ws/") ? ws(0, f.getMessage(), null) : fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = key(path).startsWith("/ws/") ? ws(0, String.valueOf(e), null) : fail(Codes.ERROR_DATA, String.valueOf(e));
        }
        send(ex, 200, out instanceof String ? (String) out : GSON.toJson(out));
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("object", null);
        return m;
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status != 200 ? "text/plain; charset=utf-8"
                : text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) files.put(name, content);
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String attr) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] a) {
        StandInServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port());
    }
}

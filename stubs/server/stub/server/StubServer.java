// Replacement server for the app's own back ends: the platform API (GamePostService), BambooPostService, the SDK
// hosts' paths, the files that lists point at and the COS upload path. State lives in memory (Store).
// Run: main(port); tests: StubServer.start(0) on a free loopback port, then stop().
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an HTTP server on the loopback interface that answers the app's calls from in-memory state.
 * Each request goes through handle. Paths under /cos/ store or return raw bytes. Paths with a
 * registered route get their query and body merged into one parameter map and are answered with a
 * JSON envelope of code, msg and data. Any other path is served from bytes chosen by path, cached
 * once found, with byte-range support. Route handlers and COS reads and writes run while holding
 * the Store lock, so requests from the pool's threads take turns on the shared state.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A business error: answered with HTTP 200 and this code in the envelope. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Fn {
        Object call(Req r) throws Fail;
    }

    private record Entry(int ok, Fn fn) {
    }

    /** One request: its path, its parameters (query, JSON object or form body, all as strings) and the caller's token. */
    static final class Req {
        final String path;
        final String base;
        final String auth;
        final Map<String, String> p;

        Req(String path, String base, String auth, Map<String, String> p) {
            this.path = path;
            this.base = base;
            this.auth = auth;
            this.p = p;
        }

        /** The value, or "" when missing; the app sends missing values as the text "null" in places. */
        String get(String key) {
            String v = p.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public final Store store = new Store();
    public final String url;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Entry> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
        Plat.register(this);
        Sdk.register(this);
        http.start();
    }

    /** Starts a server with fresh state on the loopback interface; port 0 picks a free one (see url). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Replacement server at " + s.url + "  (run the app with -Dapp.server.url=" + s.url + ")");
        Thread.currentThread().join();
    }

    /** ok: the envelope code that means success on that host (200 platform, 0 Bamboo and SDK hosts). */
    void route(int ok, String path, Fn fn) {
        routes.put(path, new Entry(ok, fn));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? url : "http://" + host;
            if (path.startsWith("/cos/")) {
                cos(ex, path.substring(5), body);
                return;
            }
            Entry e = routes.get(path);
            if (e == null && path.startsWith("/pay/order/create/")) {
                e = routes.get("/pay/order/create/");
            }
            if (e == null) {
                byte[] file = file(path, base);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendFile(ex, path, file, store.cutFiles.contains(path));
                }
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> kv : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = kv.getValue();
                    p.put(kv.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (text.startsWith("[")) {
                p.put("body", text);
            } else {
                form(text, p);
            }
            Req r = new Req(path, base, ex.getRequestHeaders().getFirst("Authorization"), p);
            Map<String, Object> env = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    Object data = e.fn.call(r);
                    env.put("code", e.ok);
                    env.put("msg", "success");
                    env.put("data", data == null ? m() : data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException err) {
            err.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(err).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty() || i == 0) {
                continue;
            }
            p.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** PUT (or POST) /cos/<bucket>/<key> stores the bytes; GET of the same path returns them. */
    private void cos(HttpExchange ex, String key, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            synchronized (store) {
                store.cos.put(key, body);
            }
            ex.getResponseHeaders().set("ETag", "\"" + Blobs.md5(body) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] data;
        synchronized (store) {
            data = store.cos.get(key);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        } else {
            sendFile(ex, key, data, false);
        }
    }

    /** Files the lists point at, all under /files/, plus the app-init JSON that PxManager reads. */
    private byte[] file(String path, String base) {
        byte[] cached = files.get(path);
        if (cached != null) {
            return cached;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] data = null;
        if (path.equals("/app/appinit.json")) {
            data = "{\"mode\":\"0\"}".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/img/") && name.endsWith(".png")) {
            data = Blobs.png(name);
        } else if (path.startsWith("/files/video/") && name.endsWith(".mp4")) {
            data = Blobs.MP4;
        } else if (path.startsWith("/files/apk/") && name.endsWith(".apk")) {
            data = Blobs.APK;
        } else if (path.startsWith("/files/pkg/") && name.endsWith(".zip")) {
            Store.Game g = store.games.get(name.substring(0, name.length() - 4));
            data = g == null ? null : g.zip;
        } else if (path.startsWith("/files/game/") && name.equals("index.html")) {
            Store.Game g = store.games.get(path.split("/")[3]);
            data = g == null ? null : Blobs.gamePage(g.name).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/page/") && name.endsWith(".html")) {
            String text = name.startsWith("pay_") ? "订单 " + name.substring(4, name.length() - 5) + " 尚未支付" : name;
            data = Blobs.page(text, "<p>" + text + "</p>").getBytes(StandardCharsets.UTF_8);
        }
        if (data != null) {
            files.put(path, data);
        }
        return data;
    }

    private static String type(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (path.endsWith(".mp4")) {
            return "video/mp4";
        } else if (path.endsWith(".zip")) {
            return "application/zip";
        } else if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        } else if (path.endsWith(".html")) {
            return "text/html;charset=utf-8";
        } else if (path.endsWith(".json")) {
            return "application/json;charset=utf-8";
        }
        return "application/octet-stream";
    }

    /**
     * Serves bytes with Content-Length and byte ranges (206), which the downloaders use; with cut, the transfer breaks
     * off: the whole length is announced, half the bytes are sent.
     */
    private static void sendFile(HttpExchange ex, String path, byte[] data, boolean cut) throws IOException {
        int from = 0;
        int to = data.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && data.length > 0) {
            String[] ab = range.substring(6).split("-", 2);
            try {
                if (ab[0].isEmpty()) {
                    from = Math.max(0, data.length - Integer.parseInt(ab[1]));
                } else {
                    from = Integer.parseInt(ab[0]);
                    to = ab.length > 1 && !ab[1].isEmpty() ? Math.min(to, Integer.parseInt(ab[1])) : to;
                }
            } catch (NumberFormatException e) {
                from = 0;
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        byte[] part = java.util.Arrays.copyOfRange(data, from, to + 1);
        if (cut) {
            h.set("Content-Type", type(path));
            ex.sendResponseHeaders(status, part.length);
            ex.getResponseBody().write(part, 0, part.length / 2);
            return;
        }
        send(ex, status, type(path), part);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Cursor paging (ListNewBean, RankUserBean): lastIdx "0" first; always carries list, lastIdx and isEnd. */
    static Map<String, Object> cursor(List<?> all, Req r) {
        int from = Math.min(Math.max(r.num("lastIdx", 0), 0), all.size());
        int to = Math.min(from + 10, all.size());
        return m("list", all.subList(from, to), "lastIdx", String.valueOf(to), "isEnd", to >= all.size());
    }

    /** Page paging (ListBean, MallInfoBean): pageNo "1" first; always carries list, pageNo, pageTotal and isEnd. */
    static Map<String, Object> page(List<?> all, Req r) {
        int size = 10;
        int total = Math.max(1, (all.size() + size - 1) / size);
        int no = Math.max(1, r.num("pageNo", 1));
        int from = Math.min((no - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return m("list", all.subList(from, to), "pageNo", String.valueOf(no), "pageTotal", String.valueOf(total),
                "isEnd", no >= total);
    }
}

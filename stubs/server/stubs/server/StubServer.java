/*
 * Stand-in backend for the wallet app: a small HTTP server (JDK com.sun.net.httpserver, gson,
 * tweetnacl-java, bouncycastle) on 127.0.0.1 that does the server's real work, so that the app
 * runs and is tested on this machine. Tests and the start run it in-process and point the app at
 * it with UrlConstants.setHost(server.url()); run it alone with
 *   java -cp <test classpath> stubs.server.StubServer [port]
 *
 * Paths (the app's base address is url()):
 *   GET  api/wdals?hello=...   WDALS handshake (Wdals), answered without a ticket
 *   POST api/token/refresh     {"token"} -> {token, expire, alive, Code, Desc}; Code 990002 = refused
 *   every NetApi path          registered with route(path, access, handler); the body is
 *                              {"Data": {...}} and the answer {"Code", "Desc", "Data"}
 * A NetApi call hands on the session ticket in header "Ticket" and the user's token in header
 * "Token". Before its handler runs, a call is checked as its Access says: a missing, unknown or
 * expired ticket is answered 990009; a missing or unknown token 990002; an expired token 990008.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Codes that the client's RxUtils acts on. */
    public static final int OK = 0;
    public static final int TOKEN_INVALID = 990002;
    public static final int TOKEN_EXPIRED = 990008;
    public static final int TICKET_EXPIRED = 990009;

    /** the backend's time zone (dates of the money and return-fee areas) */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** What a path needs before its handler runs. */
    public enum Access {
        /** nothing (e.g. the server time, asked before the handshake) */
        NONE,
        /** a valid WDALS session ticket (e.g. login, before a token exists) */
        TICKET,
        /** a valid ticket and a valid token; call.user() is the logged-in user */
        TOKEN
    }

    /** One NetApi path. Returns the Data of the answer (any object Gson can write, or null). */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A refusal: answered as {"Code": code, "Desc": desc, "Data": null}. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** One call to a NetApi path, as a handler sees it. */
    public static class Call {
        public final String path;
        /** ReqBodyBean.Data: the request bean's JSON ({} for a GET or an empty body) */
        public final JsonObject data;
        /** the WDALS session (null for Access.NONE without a ticket) */
        public final Store.Session session;
        /** the logged-in user (null unless Access.TOKEN) */
        public final Store.User user;
        private final Map<String, String> query;

        Call(String path, JsonObject data, Store.Session session, Store.User user, Map<String, String> query) {
            this.path = path;
            this.data = data;
            this.session = session;
            this.user = user;
            this.query = query;
        }

        public String query(String name) {
            return query.get(name);
        }

        public String str(String field) {
            JsonElement e = data.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String field, int def) {
            JsonElement e = data.get(field);
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        }
    }

    private static class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    /** Lifetimes in seconds; tests may change them. */
    public long ticketSeconds = 2 * 3600;
    public long tokenSeconds = 7 * 24 * 3600;
    /** how long after its expiry a token may still be refreshed */
    public long refreshSeconds = 30 * 24 * 3600;
    /** print one line per request */
    public boolean verbose;

    public final Store store = new Store(this);
    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Wdals wdals = new Wdals(this);
    /** each area's records on this server (set by the routes classes' register) */
    AccountRoutes account;
    MoneyRoutes money;
    CreditRoutes.Credit credit;
    private volatile long clockOffset;
    private HttpServer http;
    /** raw() contexts registered before listen() */
    private final Map<String, HttpHandler> rawContexts = new LinkedHashMap<>();
    private ExecutorService executor;

    public StubServer() {
        route("GlobalConfig/ServTimeStamp", Access.NONE, call -> {
            JsonObject time = new JsonObject();
            time.addProperty("TimeTimeStamp", now());
            return time;
        });
        AccountRoutes.register(this);
        MoneyRoutes.register(this);
        AttendRoutes.register(this);
        ReturnFeeRoutes.register(this);
        CreditRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.listen(port);
        return s;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        synchronized (this) {
            rawContexts.forEach(http::createContext);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Stops the server; a second call does nothing. */
    public synchronized void stop() {
        if (executor.isShutdown()) {
            return;
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** The base address for UrlConstants.setHost: "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers (or replaces) the handler of a NetApi path, e.g. "ZXX_Clock/ZXX_Clock". */
    public void route(String path, Access access, Handler handler) {
        routes.put(path, new Route(access, handler));
    }

    /**
     * Serves everything under a path prefix (e.g. "/files/") with a plain JDK handler. May be
     * called from a routes class's register (before the server listens): it is then added on listen.
     */
    public synchronized void raw(String prefix, HttpHandler handler) {
        if (http == null) {
            rawContexts.put(prefix, handler);
        } else {
            http.createContext(prefix, handler);
        }
    }

    /**
     * One area's reference data: its top-level key in stubs/server/data.json (found from the working
     * directory, or from the class files' folder upwards), or {} when there is none.
     */
    public JsonObject data(String area) {
        java.nio.file.Path file = java.nio.file.Paths.get("stubs", "server", "data.json");
        try {
            // under Robolectric's class loader the code source has no location: the working directory's file then
            java.security.CodeSource src = StubServer.class.getProtectionDomain().getCodeSource();
            java.nio.file.Path dir = src == null || src.getLocation() == null ? null : java.nio.file.Paths.get(src.getLocation().toURI());
            for (; !java.nio.file.Files.exists(file) && dir != null; dir = dir.getParent()) {
                file = dir.resolve("stubs/server/data.json");
            }
            JsonElement all = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(file), StandardCharsets.UTF_8));
            JsonElement e = all.getAsJsonObject().get(area);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** The server's clock, unix seconds; advance() moves it on (tests of expiry). */
    public long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    public void advance(long seconds) {
        clockOffset += seconds;
    }

    /** The server's today in its time zone (Asia/Shanghai). */
    LocalDate today() {
        return Instant.ofEpochSecond(now()).atZone(ZONE).toLocalDate();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (verbose) {
                System.out.println("[stub-server] " + ex.getRequestMethod() + " /" + path);
            }
            if (path.equals("api/wdals")) {
                handshake(ex, query.get("hello"));
            } else if (path.equals("api/token/refresh")) {
                refreshToken(ex);
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    send(ex, 404, "application/json; charset=utf-8", answer(404, "no such path: " + path, null));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", call(ex, path, route, query));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void handshake(HttpExchange ex, String hello) throws Exception {
        byte[] out;
        try {
            out = wdals.answer(hello == null ? "" : hello);
        } catch (IllegalArgumentException bad) {
            send(ex, 400, "text/plain; charset=utf-8", bad.getMessage().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/octet-stream", out);
    }

    private void refreshToken(HttpExchange ex) throws IOException {
        JsonObject req = parseObject(readBody(ex));
        JsonElement old = req.get("token");
        Store.Token t = old == null || old.isJsonNull() ? null : store.refresh(old.getAsString());
        Map<String, Object> res = new LinkedHashMap<>();
        if (t == null) {
            res.put("Code", TOKEN_INVALID);
            res.put("Desc", "token无效，请重新登录");
        } else {
            res.put("token", t.token);
            res.put("expire", t.expire);
            res.put("alive", tokenSeconds);
            res.put("Code", 200);
            res.put("Desc", "刷新token成功");
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private byte[] call(HttpExchange ex, String path, Route route, Map<String, String> query) throws IOException {
        JsonObject body = parseObject(readBody(ex));
        JsonElement data = body.get("Data");
        JsonObject request = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        Store.Session session = store.session(ex.getRequestHeaders().getFirst("Ticket"));
        Store.User user = null;
        if (route.access != Access.NONE && (session == null || now() > session.expire)) {
            return answer(TICKET_EXPIRED, "票据已过期", null);
        }
        if (route.access == Access.TOKEN) {
            Store.Token token = store.token(ex.getRequestHeaders().getFirst("Token"));
            if (token == null) {
                return answer(TOKEN_INVALID, "token无效，请重新登录", null);
            }
            if (now() > token.expire) {
                return answer(TOKEN_EXPIRED, "token已过期", null);
            }
            user = token.user;
        }
        try {
            return answer(OK, "", route.handler.handle(new Call(path, request, session, user, query)));
        } catch (ApiError e) {
            return answer(e.code, e.getMessage(), null);
        }
    }

    private byte[] answer(int code, String desc, Object data) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("Code", code);
        res.put("Desc", desc);
        res.put("Data", data);
        return gson.toJson(res).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject parseObject(String text) {
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers for the routes classes

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A raw URI query as a map (names and values decoded). */
    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A field of a JSON object as text, def when missing or null. */
    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static String str(JsonObject o, String key) {
        return str(o, key, "");
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    /** A field that is an array, else an empty one (o may be null). */
    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A field that is an object, else an empty one. */
    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** An amount in fen as yuan: 120050 -> "1200.50". */
    static String yuan(long fen) {
        return String.format("%s%d.%02d", fen < 0 ? "-" : "", Math.abs(fen) / 100, Math.abs(fen) % 100);
    }

    /** An ID card number as the app shows it: "110101199003071234" -> "1101**********1234". */
    static String maskIdCard(String card) {
        if (card == null || card.length() < 8) {
            return card == null ? "" : card;
        }
        StringBuilder b = new StringBuilder(card.substring(0, 4));
        for (int i = 4; i < card.length() - 4; i++) {
            b.append('*');
        }
        return b.append(card.substring(card.length() - 4)).toString();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.verbose = true;
        System.out.println("stand-in server at " + server.url() + "  (point the app at it: -D"
                + "wallet.server.url=" + server.url() + ")");
        Thread.currentThread().join();
    }
}

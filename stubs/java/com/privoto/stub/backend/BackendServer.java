// Stands in for the app's own backend server (https://api.backend.example/ and the PayPal-side
// https://api.example/), which can't be had here. A small working replacement on a free loopback
// port: settings, config, feed, accounts and the script come from stubs/data, and every device's
// coins, orders, tasks and records are kept in memory. No payment is ever made: the payment
// callbacks answer "unpaid".
package com.privoto.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Every request must carry the query the app's NetUrl appends (deviceId, locale, vn, bundleId, ts,
 * checksum, ...) with checksum = md5hex(lower(method) + "/" + path + deviceId + bundleId + vn +
 * locale + ts + "42"), path being the request path without its leading "/"; else 401. Answers are
 * the BaseBean envelope {code, message, now, data, version} with 200, or {code, message} with a
 * 4xx. GET /js/app.js (the settings' jsUrl) is served unsigned.
 */
public final class BackendServer {

    static final Gson GSON = new Gson();
    static final String JSON = "application/json; charset=utf-8";

    /** What a route answers without the envelope. */
    static final class Raw {
        final int status;
        final String type;
        final String body;

        Raw(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A refusal: answered as status with {code: status, message}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One signed request: its query, its body (JSON or form) and the device it comes from. */
    static final class Req {
        Map<String, String> q;
        Map<String, String> form = new HashMap<>();
        JsonElement json;
        DeviceState dev;
        String bundleId;

        JsonObject obj() {
            if (json == null || !json.isJsonObject()) throw new Fail(400, "A JSON object body is expected");
            return json.getAsJsonObject();
        }

        String str(String key) {
            return BackendServer.str(obj(), key);
        }

        int num(String key) {
            return BackendServer.num(obj(), key);
        }

        String q(String key) {
            return q.containsKey(key) ? q.get(key) : "";
        }

        String form(String key) {
            return form.containsKey(key) ? form.get(key) : "";
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** Decides days (check-in) and weeks (leaderboard); tests may set a fixed one. */
    public Clock clock = Clock.systemDefaultZone();
    final Random random = new Random();
    JsonObject settings;
    /** The settings file's "backend" object: login_reward, feed_task_coins, invite_codes, leaderboard_prizes. */
    JsonObject backend;
    /** How many requests each "METHOD path" has had. */
    private final Map<String, Integer> counts = new HashMap<>();
    final JsonObject config;
    final JsonArray accounts;
    private final String script;
    private final String baseUrl;
    private final HttpServer server;
    private final Map<String, DeviceState> devices = new LinkedHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(HttpServer server, String settingsFile) throws IOException {
        this.server = server;
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String dir = settingsFile.substring(0, settingsFile.lastIndexOf('/') + 1);
        settings = JsonParser.parseString(read(settingsFile)).getAsJsonObject();
        backend = settings.remove("backend").getAsJsonObject();
        config = JsonParser.parseString(read(dir + "config.json")).getAsJsonObject();
        accounts = JsonParser.parseString(read(dir + "accounts.json")).getAsJsonArray();
        script = read(dir + "app.js");
        new Feed(this, JsonParser.parseString(read(dir + "feed.json")).getAsJsonArray()).register(routes);
        new Tasks(this).register(routes);
        routes.put("GET v1/settings", r -> settingsFor(r.dev));
        routes.put("GET v1/config/show", r -> config);
        routes.put("GET v1/coins", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("coins", r.dev.coins);
            c.addProperty("unfollowRewardCoins", 0);
            return c;
        });
        routes.put("POST v1/device/addDeviceInfo", r -> {
            if (r.obj().has("username")) r.dev.username = r.str("username");
            if (r.obj().has("gender")) r.dev.gender = r.str("gender");
            if (r.obj().has("birthday")) r.dev.birthday = r.str("birthday");
            return "Saved";
        });
        routes.put("POST v1/device/addInsInfo", r -> {
            r.dev.insInfo = r.obj();
            return "Saved";
        });
        routes.put("POST v1/device/addRegistrationToken", r -> {
            r.dev.registrationTokens.add(r.form("registrationToken"));
            return "Saved";
        });
        routes.put("POST v1/device/removeRegistrationToken", r -> {
            r.dev.registrationTokens.remove(r.form("registrationToken"));
            return "Removed";
        });
        routes.put("POST v1/feedback", r -> {
            JsonObject f = r.obj().deepCopy();
            f.addProperty("createdAt", Instant.now(clock).toString());
            r.dev.feedback.add(f);
            return "Thanks, we got your message";
        });
        routes.put("POST v1/log", r -> {
            r.dev.logs.add(r.str("message"));
            return new Raw(200, JSON, "\"ok\"");
        });
        routes.put("POST v1/paymentIntent", r -> {
            if (r.str("offerId").isEmpty()) throw new Fail(400, "offerId is missing");
            JsonObject intent = new JsonObject();
            intent.addProperty("id", "pi_" + hex(24));
            intent.addProperty("clientSecret", intent.get("id").getAsString() + "_secret_" + hex(16));
            r.dev.paymentIntents.add(intent.get("id").getAsString());
            return raw(intent);
        });
        Handler unpaid = r -> {
            throw new Fail(402, "Unpaid: no payment was made");
        };
        for (String path : new String[] {"v1/paymentIntent/callback", "v1/googlePay/callback", "v1/googleplay/view",
                "v1/googleplay/coin", "v1/paypal/view", "v2/paypal/checkouts"}) {
            routes.put("POST " + path, unpaid);
        }
        routes.put("GET v2/paypal/token", r -> {
            throw new Fail(402, "PayPal is not available: nothing can be paid here");
        });
        Handler checkout = r -> new Raw(402, "text/html; charset=utf-8", "<html><body><h1>Payment not available</h1>"
                + "<p>No payment can be made here; nothing was charged.</p></body></html>");
        routes.put("GET v1/paypal/coin", checkout);
        routes.put("GET v1/paypal/turntable", checkout);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(String settingsFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(http, settingsFile);
        http.start();
        return backend;
    }

    /** Serves another settings file from now on (the start command and tests pick the route). */
    public synchronized void useSettings(String settingsFile) throws IOException {
        settings = JsonParser.parseString(read(settingsFile)).getAsJsonObject();
        backend = settings.remove("backend").getAsJsonObject();
    }

    public JsonObject config() {
        return config;
    }

    /** The number of requests that reached the given path, e.g. "v1/settings". */
    public synchronized int requests(String path) {
        int n = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getKey().endsWith(" " + path)) n += e.getValue();
        }
        return n;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The device's state, made with the settings' user.coins on first sight. */
    public synchronized DeviceState device(String deviceId) {
        DeviceState d = devices.get(deviceId);
        if (d == null) {
            d = new DeviceState(deviceId, num(settings.getAsJsonObject("user"), "coins"));
            devices.put(deviceId, d);
        }
        return d;
    }

    synchronized Collection<DeviceState> devices() {
        return new ArrayList<>(devices.values());
    }

    /** The settings with this device's user, its invite tip ending in its own code, and the new-user offer only while it is new. */
    private JsonObject settingsFor(DeviceState d) {
        JsonObject s = settings.deepCopy();
        s.add("user", user(d));
        s.addProperty("inviteTip", str(s, "inviteTip") + d.invitingCode);
        JsonArray offers = new JsonArray();
        for (JsonElement o : s.getAsJsonArray("view_offers")) {
            if (!d.freeViewsGranted || !str(o.getAsJsonObject(), "offer_id").isEmpty()) offers.add(o);
        }
        s.add("view_offers", offers);
        return s;
    }

    JsonObject user(DeviceState d) {
        JsonObject u = new JsonObject();
        u.addProperty("coins", d.coins);
        u.addProperty("is_new", !d.freeViewsGranted);
        u.addProperty("invitingCode", d.invitingCode);
        u.addProperty("invitedCode", d.invitedCode);
        u.addProperty("username", d.username);
        u.addProperty("gender", d.gender);
        u.addProperty("birthday", d.birthday);
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Object answer = dispatch(ex);
            if (answer instanceof Raw) {
                out = (Raw) answer;
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("code", 0);
                env.addProperty("message", "success");
                env.addProperty("now", Instant.now(clock).toString());
                env.add("data", GSON.toJsonTree(answer));
                env.addProperty("version", "1");
                out = new Raw(200, JSON, env.toString());
            }
        } catch (Fail f) {
            out = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            out = error(400, "Bad request: " + e);
        }
        byte[] bytes = out.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized Object dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().substring(1);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        counts.merge(method + " " + path, 1, Integer::sum);
        if ("GET js/app.js".equals(method + " " + path)) return new Raw(200, "application/javascript; charset=utf-8", script);
        Handler handler = routes.get(method + " " + path);
        if (handler == null) throw new Fail(404, "Not found: " + method + " /" + path);
        Req r = new Req();
        r.q = parse(ex.getRequestURI().getRawQuery(), false);
        String deviceId = r.q("deviceId");
        r.bundleId = r.q("bundleId");
        String expected = md5(method.toLowerCase() + "/" + path + deviceId + r.bundleId + r.q("vn") + r.q("locale") + r.q("ts") + "42");
        if (deviceId.isEmpty() || !expected.equals(r.q("checksum"))) throw new Fail(401, "Invalid checksum");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            r.form = parse(body, true);
        } else if (!body.trim().isEmpty()) {
            r.json = JsonParser.parseString(body);
        }
        r.dev = device(deviceId);
        return handler.handle(r);
    }

    /** Refuses a body whose checksum is not md5hex(deviceId + packageName + x + suffix). */
    static void checkSig(Req r, String x, String suffix, String given) {
        if (!md5(r.dev.deviceId + r.bundleId + x + suffix).equals(given)) throw new Fail(403, "Invalid signature");
    }

    /** A no-envelope answer {data: data}. */
    static Raw raw(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return new Raw(200, JSON, o.toString());
    }

    private static Raw error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return new Raw(status, JSON, o.toString());
    }

    long now() {
        return clock.millis();
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    String hex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query (plus kept as is) or form (plus is a space) pairs; the first of a repeated name wins. */
    private static Map<String, String> parse(String text, boolean form) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!form) value = value.replace("+", "%2B");
            if (!map.containsKey(name)) map.put(name, URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    /** A data file by its path from the repo root, else from the class path (stubs/data/x is stubs/x there). */
    private String read(String path) throws IOException {
        byte[] bytes = null;
        File file = new File(path);
        if (file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else {
            for (String name : new String[] {path, path.replace("stubs/data/", "stubs/")}) {
                InputStream in = bytes == null ? BackendServer.class.getClassLoader().getResourceAsStream(name) : null;
                if (in != null) bytes = readAll(in);
            }
        }
        if (bytes == null) throw new FileNotFoundException(path);
        return new String(bytes, StandardCharsets.UTF_8).replace("{BASE}", baseUrl);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}

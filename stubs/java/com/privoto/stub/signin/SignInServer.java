// Stands in for Instagram's and Facebook's sign-in and graph services (api.instagram.com and
// graph.facebook.com / the Facebook login dialog), which can't be reached here. The users, their
// media, posts, pages and followings come from stubs/data/signin-users.json; codes and tokens are
// issued at sign-in and each maps to the user who signed in.
package com.privoto.stub.signin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-process HTTP server on a free loopback port. Point the app at it with
 * -Dprivoto.signinUrl=baseUrl() and -Dprivoto.facebookUrl=baseUrl().
 * <p>
 * Instagram: GET/POST oauth/authorize (login form; then 302 to redirect_uri?code=), POST
 * oauth/access_token (code -> {access_token, user}), GET v1/users/self/media/recent?access_token=,
 * GET api/v1/friendships/{id}/following/ (Cookie sessionid=token).
 * Facebook: GET/POST dialog/oauth (login form; then 302 to redirect_uri#access_token= or ?code=),
 * GET oauth/access_token (code -> token), GET me, GET me/posts, GET {pageId}/posts (access_token=).
 * The login form takes username (Instagram user name or Facebook e-mail) and password; "deny"
 * redirects with error=access_denied.
 */
public class SignInServer {

    private static final String INSTAGRAM = "instagram";
    private static final String FACEBOOK = "facebook";

    /**
     * Who a code or token belongs to; a code also remembers the client and redirect it was for.
     */
    private static class Grant {
        final String service;
        final JsonObject user;
        final String clientId;
        final String redirectUri;

        Grant(String service, JsonObject user, String clientId, String redirectUri) {
            this.service = service;
            this.user = user;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> tokens = new ConcurrentHashMap<>();

    private SignInServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(executor);
    }

    public static SignInServer start() {
        try (Reader reader = openData()) {
            SignInServer stub = new SignInServer(new JsonParser().parse(reader).getAsJsonObject());
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The data file from the classpath (the build copies stubs/data to stubs/), else from the
     * source tree.
     */
    private static Reader openData() throws IOException {
        InputStream in = SignInServer.class.getResourceAsStream("/stubs/signin-users.json");
        if (in == null) {
            in = Files.newInputStream(new File("stubs/data/signin-users.json").toPath());
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> params = params(exchange);
        if (path.equals("/oauth/authorize")) {
            login(exchange, INSTAGRAM, params);
        } else if (path.equals("/dialog/oauth")) {
            login(exchange, FACEBOOK, params);
        } else if (path.equals("/oauth/access_token") && method.equals("POST")) {
            instagramToken(exchange, params);
        } else if (path.equals("/oauth/access_token")) {
            facebookToken(exchange, params);
        } else if (path.equals("/v1/users/self/media/recent")) {
            instagramMedia(exchange, params);
        } else if (path.startsWith("/api/v1/friendships/") && path.endsWith("/following/")) {
            instagramFollowing(exchange, path.substring("/api/v1/friendships/".length(), path.length() - "/following/".length()));
        } else if (path.equals("/me")) {
            facebookMe(exchange, params);
        } else if (path.endsWith("/posts") && path.indexOf('/', 1) == path.length() - "/posts".length()) {
            facebookPosts(exchange, path.substring(1, path.length() - "/posts".length()), params);
        } else {
            send(exchange, 404, "text/plain", "Not found: " + path);
        }
    }

    // ---- sign-in pages (both services) ----

    private void login(HttpExchange exchange, String service, Map<String, String> params) throws IOException {
        String redirectUri = params.get("redirect_uri");
        if (params.get("client_id") == null || redirectUri == null) {
            send(exchange, 400, "text/plain", "client_id and redirect_uri are required");
            return;
        }
        String state = params.get("state") == null ? "" : "&state=" + encode(params.get("state"));
        if (params.containsKey("deny")) {
            redirect(exchange, redirectUri + (redirectUri.contains("?") ? "&" : "?") + "error=access_denied&error_reason=user_denied&error_description="
                    + encode("The user denied your request.") + state);
            return;
        }
        if (params.get("username") == null) {
            loginForm(exchange, exchange.getRequestURI().getPath(), params, "");
            return;
        }
        JsonObject user = findUser(service, service.equals(INSTAGRAM) ? "username" : "email", params.get("username"));
        if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
            loginForm(exchange, exchange.getRequestURI().getPath(), params, "Sorry, your password was incorrect.");
            return;
        }
        Grant grant = new Grant(service, user, params.get("client_id"), redirectUri);
        if (service.equals(FACEBOOK) && "token".equals(params.get("response_type"))) {
            redirect(exchange, redirectUri + "#access_token=" + issue(tokens, grant) + "&expires_in=5183944" + state);
        } else {
            redirect(exchange, redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + issue(codes, grant) + state);
        }
    }

    private void loginForm(HttpExchange exchange, String action, Map<String, String> params, String error) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><form method=\"post\" action=\"")
                .append(action).append("\"><p>").append(escape(error)).append("</p>");
        for (String name : new String[]{"client_id", "redirect_uri", "response_type", "state"}) {
            if (params.get(name) != null) {
                html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(escape(params.get(name))).append("\">");
            }
        }
        html.append("<input name=\"username\"><input name=\"password\" type=\"password\">")
                .append("<button type=\"submit\">Log in</button><button type=\"submit\" name=\"deny\" value=\"1\">Cancel</button>")
                .append("</form></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString());
    }

    // ---- Instagram ----

    private void instagramToken(HttpExchange exchange, Map<String, String> params) throws IOException {
        // Only code, client_id and redirect_uri are checked here, and client_secret and grant_type
        // are ignored, whereas Instagram's token endpoint refuses an exchange that lacks the app's
        // matching client_secret.
        Grant grant = redeem(INSTAGRAM, params);
        if (grant == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error_type", "OAuthException");
            error.addProperty("code", 400);
            error.addProperty("error_message", "Matching code was not found or was already used.");
            sendJson(exchange, 400, error);
            return;
        }
        JsonObject user = grant.user;
        JsonObject userJson = new JsonObject();
        for (String name : new String[]{"id", "username", "full_name", "profile_picture", "is_private"}) {
            userJson.add(name, user.get(name));
        }
        JsonObject counts = new JsonObject();
        counts.add("followed_by", user.get("followed_by"));
        counts.addProperty("follows", user.getAsJsonArray("following").size());
        counts.addProperty("media", user.getAsJsonArray("media").size());
        userJson.add("counts", counts);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", issue(tokens, grant));
        reply.add("user", userJson);
        sendJson(exchange, 200, reply);
    }

    private void instagramMedia(HttpExchange exchange, Map<String, String> params) throws IOException {
        Grant grant = tokens.get(String.valueOf(params.get("access_token")));
        if (grant == null || !grant.service.equals(INSTAGRAM)) {
            JsonObject meta = new JsonObject();
            meta.addProperty("error_type", "OAuthAccessTokenException");
            meta.addProperty("code", 400);
            meta.addProperty("error_message", "The access_token provided is invalid.");
            JsonObject reply = new JsonObject();
            reply.add("meta", meta);
            sendJson(exchange, 400, reply);
            return;
        }
        JsonObject user = grant.user;
        JsonObject owner = new JsonObject();
        for (String name : new String[]{"id", "username", "full_name", "profile_picture"}) {
            owner.add(name, user.get(name));
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("media")) {
            JsonObject media = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", media.get("id"));
            // Every item is reported as an image with only a standard_resolution URL, whereas the
            // Instagram API also returns video and carousel items with their own type and further
            // image sizes.
            item.addProperty("type", "image");
            if (!media.get("caption").isJsonNull()) {
                JsonObject caption = new JsonObject();
                caption.add("text", media.get("caption"));
                item.add("caption", caption);
            }
            item.add("created_time", media.get("created_time"));
            item.add("link", media.get("link"));
            JsonObject image = new JsonObject();
            image.add("url", media.get("image"));
            JsonObject images = new JsonObject();
            images.add("standard_resolution", image);
            item.add("images", images);
            item.add("user", owner);
            items.add(item);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        JsonObject reply = new JsonObject();
        // Pagination is always empty and all of the user's media come in one reply, whereas
        // Instagram splits long lists into pages and gives a next_url while more remain.
        reply.add("pagination", new JsonObject());
        reply.add("data", items);
        reply.add("meta", meta);
        sendJson(exchange, 200, reply);
    }

    /**
     * The app's session is the cookie pair ds_user_id / sessionid (an access token).
     */
    private void instagramFollowing(HttpExchange exchange, String userId) throws IOException {
        Map<String, String> cookies = new HashMap<>();
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        for (String pair : String.valueOf(header).split(";\\s*")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Grant grant = tokens.get(String.valueOf(cookies.get("sessionid")));
        JsonObject reply = new JsonObject();
        if (grant == null || !grant.service.equals(INSTAGRAM)) {
            reply.addProperty("message", "login_required");
            reply.addProperty("status", "fail");
            sendJson(exchange, 403, reply);
            return;
        }
        JsonObject user = findUser(INSTAGRAM, "id", userId);
        if (user == null) {
            reply.addProperty("message", "User not found");
            reply.addProperty("status", "fail");
            sendJson(exchange, 404, reply);
            return;
        }
        reply.add("users", user.get("following"));
        reply.addProperty("big_list", false);
        reply.addProperty("status", "ok");
        sendJson(exchange, 200, reply);
    }

    // ---- Facebook ----

    private void facebookToken(HttpExchange exchange, Map<String, String> params) throws IOException {
        // client_secret is ignored here, whereas Facebook's oauth/access_token needs the app's
        // client_secret along with the code, client_id and redirect_uri.
        Grant grant = redeem(FACEBOOK, params);
        if (grant == null) {
            graphError(exchange, "Invalid verification code format.", 100);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", issue(tokens, grant));
        reply.addProperty("token_type", "bearer");
        // Tokens issued here never lapse, whatever expires_in says, whereas Facebook access tokens
        // stop working once they expire.
        reply.addProperty("expires_in", 5183944);
        sendJson(exchange, 200, reply);
    }

    /**
     * Always answers id, name, picture and accounts (the user's pages), whatever fields asks.
     */
    private void facebookMe(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonObject user = facebookUser(exchange, params);
        if (user == null) {
            return;
        }
        JsonArray pages = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("pages")) {
            JsonObject page = element.getAsJsonObject();
            JsonObject pageJson = new JsonObject();
            pageJson.add("id", page.get("id"));
            pageJson.add("name", page.get("name"));
            pageJson.add("picture", picture(page));
            pages.add(pageJson);
        }
        JsonObject accounts = new JsonObject();
        accounts.add("data", pages);
        // The Graph API answers /me with only id and name unless fields asks for more; here
        // picture and accounts are always sent.
        JsonObject reply = new JsonObject();
        reply.add("id", user.get("id"));
        reply.add("name", user.get("name"));
        reply.add("picture", picture(user));
        reply.add("accounts", accounts);
        sendJson(exchange, 200, reply);
    }

    /**
     * node is "me" or the id of a page of any user in the data file.
     */
    private void facebookPosts(HttpExchange exchange, String node, Map<String, String> params) throws IOException {
        JsonObject user = facebookUser(exchange, params);
        if (user == null) {
            return;
        }
        JsonObject owner = node.equals("me") ? user : null;
        for (JsonElement other : data.getAsJsonArray(FACEBOOK)) {
            for (JsonElement page : other.getAsJsonObject().getAsJsonArray("pages")) {
                if (page.getAsJsonObject().get("id").getAsString().equals(node)) {
                    owner = page.getAsJsonObject();
                }
            }
        }
        if (owner == null) {
            graphError(exchange, "Unsupported get request. Object with ID '" + node + "' does not exist.", 100);
            return;
        }
        JsonObject reply = new JsonObject();
        // Posts are returned without a paging object, whereas Graph API edges add paging cursors
        // to their replies.
        reply.add("data", owner.get("posts"));
        sendJson(exchange, 200, reply);
    }

    /**
     * The user the access_token belongs to; otherwise answers the Graph error and returns null.
     */
    private JsonObject facebookUser(HttpExchange exchange, Map<String, String> params) throws IOException {
        Grant grant = tokens.get(String.valueOf(params.get("access_token")));
        if (grant == null || !grant.service.equals(FACEBOOK)) {
            graphError(exchange, "Invalid OAuth access token.", 190);
            return null;
        }
        return grant.user;
    }

    private static JsonObject picture(JsonObject owner) {
        JsonObject pictureData = new JsonObject();
        pictureData.add("url", owner.get("picture"));
        pictureData.addProperty("is_silhouette", false);
        JsonObject picture = new JsonObject();
        picture.add("data", pictureData);
        return picture;
    }

    private void graphError(HttpExchange exchange, String message, int code) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "OAuthException");
        error.addProperty("code", code);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        sendJson(exchange, 400, reply);
    }

    // ---- codes, tokens, users ----

    private static String issue(Map<String, Grant> store, Grant grant) {
        String value = UUID.randomUUID().toString().replace("-", "");
        store.put(value, grant);
        return value;
    }

    /**
     * Takes a code (once) that was issued to this client for this redirect.
     */
    private Grant redeem(String service, Map<String, String> params) {
        Grant grant = codes.get(String.valueOf(params.get("code")));
        if (grant == null || !grant.service.equals(service) || !grant.clientId.equals(params.get("client_id"))
                || !grant.redirectUri.equals(params.get("redirect_uri"))) {
            return null;
        }
        codes.remove(params.get("code"));
        return grant;
    }

    private JsonObject findUser(String service, String field, String value) {
        for (JsonElement user : data.getAsJsonArray(service)) {
            if (user.getAsJsonObject().get(field).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- HTTP plumbing ----

    /**
     * Query parameters plus, for a POST, the form body.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (exchange.getRequestMethod().equals("POST")) {
            byte[] body = readAll(exchange.getRequestBody());
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(json));
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

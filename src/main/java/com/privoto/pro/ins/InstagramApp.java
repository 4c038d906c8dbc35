/*
 * Runs the Instagram OAuth authorization-code flow and records the account that results. authorize
 * shows the authorize page in a WebViewDialog, and its redirect yields a code. requestAccessToken
 * posts that code with the client credentials. onTokenResponse parses the reply, stores the user
 * and token through InstagramSession, points the web-session cookies at that account and tells the
 * listener whether the account is new or already known. The other public methods pass straight
 * through to the same session, so they see whatever the flow has stored.
 */
package com.privoto.pro.ins;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.privoto.pro.entity.InsUserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Instagram sign-in: the OAuth authorize page in a WebViewDialog, then the code is exchanged for
 * an access token and the user, which InstagramSession keeps. Up to two accounts are signed in at
 * a time (the callers stop offering the login at two).
 */
public class InstagramApp {

    /**
     * Called on the main thread. onSuccess for an account new on this device (with its id,
     * username and profile_picture), onVerify when a stored account signed in again.
     */
    public interface OAuthAuthenticationListener {
        void onSuccess(HashMap<String, String> insData);

        void onFail(String error);

        void onVerify();
    }

    /**
     * One client shared by every ins class, so InsMediaUtils, InstagramClientService and the
     * sign-in share its connection pool and threads.
     */
    static final OkHttpClient HTTP = new OkHttpClient();

    private final Activity activity;
    private final String clientId;
    private final String clientSecret;
    private final String callbackUrl;
    private final InstagramSession session;
    /**
     * Must be set before authorize, because every outcome calls it with no null check.
     */
    private OAuthAuthenticationListener listener;

    /**
     * The Instagram service every ins class talks to.
     */
    static String baseUrl() {
        // A system property with this name replaces the default service root, and every URL and
        // cookie scope built from baseUrl follows it; callers append paths with no leading slash,
        // so a replacement must end in "/".
        return System.getProperty("privoto.signinUrl", "https://api.instagram.com/");
    }

    public InstagramApp(Activity activity, String clientId, String clientSecret, String callbackUrl) {
        this.activity = activity;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.callbackUrl = callbackUrl;
        session = new InstagramSession(activity);
    }

    public void setListener(OAuthAuthenticationListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the authorize page; its redirect to the callback URL carries the code, or an error.
     */
    public void authorize() {
        // client_id and redirect_uri are both percent-encoded so that characters in them cannot
        // break the query string.
        String url = baseUrl() + "oauth/authorize?client_id=" + Uri.encode(clientId)
                + "&redirect_uri=" + Uri.encode(callbackUrl) + "&response_type=code";
        new WebViewDialog(activity, url, callbackUrl, new WebViewDialog.OAuthDialogListener() {
            @Override
            public void onComplete(String redirectUrl) {
                Uri uri = Uri.parse(redirectUrl);
                // A denied or failed authorization redirects with no code; its error_description,
                // which getQueryParameter returns as null when absent, goes to onFail.
                String code = uri.getQueryParameter("code");
                if (code == null) {
                    listener.onFail(uri.getQueryParameter("error_description"));
                } else {
                    requestAccessToken(code);
                }
            }

            @Override
            public void onError(String error) {
                listener.onFail(error);
            }
        }).show();
    }

    private void requestAccessToken(String code) {
        // OAuth requires redirect_uri to match the value sent to the authorize page, so both
        // requests use callbackUrl.
        FormBody body = new FormBody.Builder()
                .add("client_id", clientId)
                .add("client_secret", clientSecret)
                .add("grant_type", "authorization_code")
                .add("redirect_uri", callbackUrl)
                .add("code", code)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        HTTP.newCall(new Request.Builder().url(baseUrl() + "oauth/access_token").post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // JsonParseException from malformed JSON, and IllegalStateException from
                // getAsJsonObject on a value that is not an object, become onFail with their
                // message instead of escaping on the worker thread.
                try {
                    onTokenResponse(response, main);
                } catch (JsonParseException | IllegalStateException e) {
                    main.post(() -> listener.onFail(e.getMessage()));
                }
            }
        });
    }

    /**
     * Instagram answers {access_token, user}, or {error_type, code, error_message}.
     */
    private void onTokenResponse(Response response, Handler main) throws IOException {
        // The body is parsed before the status check because error replies carry their own
        // error_message field.
        JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
        if (!response.isSuccessful()) {
            main.post(() -> listener.onFail(json.get("error_message").getAsString()));
            return;
        }
        JsonObject user = json.getAsJsonObject("user");
        HashMap<String, String> insData = new HashMap<>();
        insData.put("id", user.get("id").getAsString());
        insData.put("username", user.get("username").getAsString());
        insData.put("profile_picture", user.get("profile_picture").getAsString());
        // This is checked before saveUser writes the token, since after the write every id would
        // look known; a stored non-empty token means this id has signed in on this device before.
        boolean known = !session.getAccessToken(insData.get("id")).isEmpty();
        JsonObject counts = user.getAsJsonObject("counts");
        // saveUser replaces any entry with the same id and makes this account current, so the
        // cookie sync below targets it.
        session.saveUser(new InsUserInfo(insData.get("id"), insData.get("username"), insData.get("profile_picture"),
                counts.get("followed_by").getAsInt(), user.get("is_private").getAsBoolean(),
                user.get("full_name").getAsString(), counts.get("follows").getAsInt(), counts.get("media").getAsInt()),
                json.get("access_token").getAsString());
        // The cookie sync runs just before the listener on the main thread, so the listener
        // already sees the web session pointing at this account.
        main.post(() -> {
            session.syncCurrentCookie();
            if (known) {
                listener.onVerify();
            } else {
                listener.onSuccess(insData);
            }
        });
    }

    public boolean hasAccessToken() {
        return session.hasAccessToken();
    }

    public int getInsUserCount() {
        // Counts all stored accounts, not only the current one; each call parses the stored list
        // again.
        return session.getAllInsUserInfo().size();
    }

    public List<InsUserInfo> getAllInsUserInfo() {
        return session.getAllInsUserInfo();
    }

    public String getCurrentInsId() {
        return session.getCurrentInsId();
    }

    public String getCurrentInsName() {
        return session.getCurrentInsUserName();
    }

    public InsUserInfo getCurrentInsUser() {
        return session.getCurrentInsUser();
    }

    public void syncCurrentCookie() {
        session.syncCurrentCookie();
    }

    /**
     * Signs out the account with this profile picture URL; the web session follows the account
     * that is current afterwards.
     */
    public void removeUserByIcon(String icon) {
        // The order matters: syncing first would leave the removed account's cookies in place,
        // while syncing afterwards writes the cookies of whichever account the removal left
        // current.
        session.removeUserByIcon(icon);
        session.syncCurrentCookie();
    }
}

/*
 * Runs the Facebook sign-in end to end. authorize opens the login page, and the redirect's
 * fragment yields a token. requestUser then fetches the profile and pages on an OkHttp thread, and
 * onUserResponse stores them and reports back. State lives in the facebook_session preferences
 * (token, id, name, icon) and in the SP_FB_PAGES list. setListener must be called before
 * authorize, because every outcome goes to the listener.
 */
package com.privoto.pro.fb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.infflowshgx.nazablue.R;
import com.privoto.pro.ins.WebViewDialog;
import com.syridex.common.util.LoginStateStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Facebook sign-in: the login dialog in a WebViewDialog redirects to the callback URL with an
 * access token, then the user's name, picture and pages are read from the Graph API and kept
 * (one Facebook account at a time; the icons go to SP_FB_PAGES).
 */
public class FacebookApp {

    /**
     * Called on the main thread. onSuccess when a user signed in (with id, name, picture),
     * onLoginSuccess when the stored user signed in again.
     */
    public interface OAuthAuthenticationListener {
        void onSuccess(HashMap<String, String> userData);

        void onFail(String error);

        void onLoginSuccess();
    }

    static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Serves as the preferences key and also as the parameter name, both in the redirect and in
     * Graph requests.
     */
    static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_ICON = "user_icon";

    private final Activity activity;
    private final SharedPreferences prefs;
    private OAuthAuthenticationListener listener;

    /**
     * The Facebook Graph service the fb classes talk to.
     */
    static String baseUrl() {
        // Read on every call, so setting the privoto.facebookUrl property affects every later
        // request. The value must end with a slash, because paths are appended directly, as in
        // baseUrl() + "me".
        return System.getProperty("privoto.facebookUrl", "https://graph.facebook.com/");
    }

    static SharedPreferences prefs(Context context) {
        // A private preferences file shared by every FacebookApp instance, so a session outlives
        // any single instance.
        return context.getSharedPreferences("facebook_session", Context.MODE_PRIVATE);
    }

    public FacebookApp(Activity activity) {
        this.activity = activity;
        prefs = prefs(activity);
    }

    public void setListener(OAuthAuthenticationListener listener) {
        this.listener = listener;
    }

    public boolean hasAccessToken() {
        // Checks only that a token is stored, not that Facebook still accepts it; a missing key
        // counts as signed out.
        return !TextUtils.isEmpty(prefs.getString(ACCESS_TOKEN, ""));
    }

    public String getUserName() {
        return prefs.getString(USER_NAME, "");
    }

    public String getUserIcon() {
        return prefs.getString(USER_ICON, "");
    }

    /**
     * Number of stored Facebook icons: the user's, then one per page; 0 when signed out.
     */
    public int getUserPages() {
        // For example, a user with two pages gives 3, because onUserResponse stores the user's own
        // icon first.
        return LoginStateStore.getList(activity, "SP_FB_PAGES", PageProfileInfo.class).size();
    }

    /**
     * Signs out: forgets the token, the user and the pages.
     */
    public void resetAccessToken() {
        // Clearing also removes the stored user id, so the next sign-in is reported through
        // onSuccess rather than onLoginSuccess.
        prefs.edit().clear().apply();
        LoginStateStore.putList(activity, "SP_FB_PAGES", null);
    }

    /**
     * Opens the login dialog; its redirect to the callback URL carries #access_token=..., or an
     * error in the query.
     */
    public void authorize() {
        // The same callback string goes into redirect_uri and into WebViewDialog, so the redirect
        // the dialog reports matches the one Facebook was given.
        String callbackUrl = activity.getString(R.string.facebook_callback_url);
        // Both values are encoded because they are query parameters; response_type=token asks for
        // the token in the redirect fragment instead of a code.
        String url = baseUrl() + "dialog/oauth?client_id=" + Uri.encode(activity.getString(R.string.facebook_app_id))
                + "&redirect_uri=" + Uri.encode(callbackUrl) + "&response_type=token";
        new WebViewDialog(activity, url, callbackUrl, new WebViewDialog.OAuthDialogListener() {
            @Override
            public void onComplete(String redirectUrl) {
                Uri uri = Uri.parse(redirectUrl);
                // The fragment is parsed again as a query so getQueryParameter can read it.
                // "#access_token=abc&expires_in=60" becomes "?access_token=abc&expires_in=60",
                // which gives "abc". With no fragment the string is "?null", so token is null.
                String token = Uri.parse("?" + uri.getEncodedFragment()).getQueryParameter(ACCESS_TOKEN);
                if (token == null) {
                    // A refused login puts its error in the query rather than the fragment, so it
                    // is read from the original uri; it may be null.
                    listener.onFail(uri.getQueryParameter("error_description"));
                } else {
                    requestUser(token);
                }
            }

            @Override
            public void onError(String error) {
                listener.onFail(error);
            }
        }).show();
    }

    private void requestUser(String token) {
        // HttpUrl builds and encodes the query, including the nested accounts{...} field list, so
        // nothing is escaped by hand. HttpUrl.get needs baseUrl to be a valid http or https
        // address.
        HttpUrl url = HttpUrl.get(baseUrl() + "me").newBuilder()
                .addQueryParameter("fields", "id,name,picture,accounts{id,name,picture}")
                .addQueryParameter(ACCESS_TOKEN, token)
                .build();
        // Callbacks arrive on an OkHttp worker thread, so every listener call is posted through
        // this main-thread handler.
        Handler main = new Handler(Looper.getMainLooper());
        HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only JSON syntax errors and shape mismatches are caught here; getAsJsonObject
                // and getAsString throw IllegalStateException when the shape is wrong.
                try {
                    onUserResponse(response, token, main);
                } catch (JsonParseException | IllegalStateException e) {
                    main.post(() -> listener.onFail(e.getMessage()));
                }
            }
        });
    }

    /**
     * Graph answers {id, name, picture:{data:{url}}, accounts:{data:[pages]}}, or
     * {error:{message, type, code}}.
     */
    private void onUserResponse(Response response, String token, Handler main) throws IOException {
        // The body is parsed before the status check because the error branch needs the parsed
        // error object as well. A body that is not a JSON object throws IllegalStateException,
        // which the caller catches.
        JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
        if (!response.isSuccessful()) {
            main.post(() -> listener.onFail(json.getAsJsonObject("error").get("message").getAsString()));
            return;
        }
        HashMap<String, String> userData = new HashMap<>();
        userData.put("id", json.get("id").getAsString());
        userData.put("name", json.get("name").getAsString());
        userData.put("picture", pictureUrl(json));
        // Compared before the stored id is overwritten below; doing it after the edit would make
        // every sign-in look like the same user.
        boolean sameUser = userData.get("id").equals(prefs.getString(USER_ID, ""));
        List<PageProfileInfo> pages = new ArrayList<>();
        // The user's own picture goes first with an empty page id, so index 0 is always the user
        // and the pages start at index 1.
        pages.add(new PageProfileInfo(userData.get("picture"), ""));
        // When accounts is missing, the list holds only the user's entry.
        if (json.has("accounts")) {
            for (JsonElement page : json.getAsJsonObject("accounts").getAsJsonArray("data")) {
                pages.add(new PageProfileInfo(pictureUrl(page.getAsJsonObject()), page.getAsJsonObject().get("id").getAsString()));
            }
        }
        // apply writes to disk later but updates the in-memory values at once, so hasAccessToken
        // already returns true when the listener runs.
        prefs.edit().putString(ACCESS_TOKEN, token).putString(USER_ID, userData.get("id"))
                .putString(USER_NAME, userData.get("name")).putString(USER_ICON, userData.get("picture")).apply();
        // Replaces the whole list, so pages from an earlier sign-in never remain.
        LoginStateStore.putList(activity, "SP_FB_PAGES", pages);
        // Posted last, after both stores are written, so the listener can read the name, icon and
        // pages straight away.
        main.post(() -> {
            if (sameUser) {
                listener.onLoginSuccess();
            } else {
                listener.onSuccess(userData);
            }
        });
    }

    private static String pictureUrl(JsonObject node) {
        // Used for both the user and each page, since both share the picture.data.url shape; for
        // example {picture:{data:{url:"u"}}} gives "u".
        return node.getAsJsonObject("picture").getAsJsonObject("data").get("url").getAsString();
    }
}

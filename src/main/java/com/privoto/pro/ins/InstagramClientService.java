/*
 * Calls Instagram's app-side friendships endpoint as the current account, using the WebView cookie
 * store rather than a token. getFollowings reads the cookie string for the base URL, takes
 * ds_user_id from it to build the path, and sends the whole cookie string along with the user
 * agent, language and device id. The user agent and device id are given at construction. Gson
 * parses the reply's users array, which reaches the listener on the main thread. Missing cookies,
 * transport errors, non-2xx replies and bad JSON all end in onFail.
 */
package com.privoto.pro.ins;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Instagram's app-side API, called as the signed-in web session: the cookies that
 * InstagramSession.syncCurrentCookie set for the current account.
 */
public class InstagramClientService {

    /**
     * Called on the main thread.
     */
    public interface OnGetFollowings {
        void onSuccess(List<FollowingList.UserInfo> userInfos);

        void onFail();
    }

    /**
     * Reply of friendships/{id}/following/.
     */
    public static class FollowingList {
        /**
         * Null when the reply has no users key; it is passed to onSuccess as it is.
         */
        List<UserInfo> users;

        public static class UserInfo {
            String pk;
            String username;

            public String getPk() {
                return pk;
            }

            public String getUsername() {
                return username;
            }
        }
    }

    private final String userAgent;
    private final String deviceId;

    public InstagramClientService(String userAgent, String deviceId) {
        this.userAgent = userAgent;
        this.deviceId = deviceId;
    }

    /**
     * The accounts the current account follows; fails at once when no account's cookie is set.
     */
    public void getFollowings(String languageTag, OnGetFollowings listener) {
        // These are the cookies that InstagramSession.syncCurrentCookie last set, so the result
        // follows whichever account was current at that sync.
        String cookie = CookieManager.getInstance().getCookie(InstagramApp.baseUrl());
        // String.valueOf turns a null cookie string into "null", which holds no ds_user_id, so
        // having no cookies fails here instead of throwing. Group 1 stops at the next semicolon:
        // "ds_user_id=42; sessionid=x" gives 42.
        Matcher userId = Pattern.compile("ds_user_id=([^;]+)").matcher(String.valueOf(cookie));
        if (!userId.find()) {
            // This early failure runs at once on the caller's thread, unlike the network outcomes,
            // which are posted to the main looper.
            listener.onFail();
            return;
        }
        Request request = new Request.Builder()
                .url(InstagramApp.baseUrl() + "api/v1/friendships/" + userId.group(1) + "/following/")
                .header("User-Agent", userAgent)
                .header("Accept-Language", languageTag)
                .header("X-IG-Device-ID", deviceId)
                .header("Cookie", cookie)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        InstagramApp.HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(listener::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    main.post(listener::onFail);
                    return;
                }
                try {
                    List<FollowingList.UserInfo> users = new Gson().fromJson(response.body().string(), FollowingList.class).users;
                    main.post(() -> listener.onSuccess(users));
                } catch (JsonParseException e) {
                    main.post(listener::onFail);
                }
            }
        });
    }
}

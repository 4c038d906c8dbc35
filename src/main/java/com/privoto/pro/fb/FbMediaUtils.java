/*
 * Fetches the posts of a Facebook node, either the signed-in user ("me") or a page id, and hands
 * them to a callback on the main thread. Both public entry points lead into getPosts. It builds a
 * Graph URL that asks only for full_picture and permalink_url, adds the stored access token, and
 * enqueues the request on the shared FacebookApp client. Transport errors, non-2xx replies and
 * JSON that Gson cannot parse all end in onFail; a parsed reply passes its data list to onSuccess.
 */
package com.privoto.pro.fb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the posts of the signed-in Facebook user or of one of the user's pages from the Graph
 * API, with the user's access token.
 */
public class FbMediaUtils {

    /**
     * Called on the main thread.
     */
    public interface OnGetMediaCallback {
        void onSuccess(List<FbPost> fbPosts);

        void onFail();
    }

    public interface OnFollowResult {
        void onSuccess(String videoId);

        void onFail();
    }

    /**
     * The Graph reply of a posts edge.
     */
    private static class Posts {
        /**
         * Gson fills this from the reply's "data" array; it stays null when that key is absent,
         * and the null is passed to onSuccess as it is.
         */
        List<FbPost> data;
    }

    /**
     * index is the position of the tapped account icon; the request does not need it.
     */
    public static void getMedia(Context context, OnGetMediaCallback callback, int index) {
        getPosts(context, "me", callback);
    }

    public static void getPageMedia(Context context, String pageId, OnGetMediaCallback callback, int index) {
        // index is ignored here too; pageId becomes the Graph node, so the request goes to
        // <pageId>/posts.
        getPosts(context, pageId, callback);
    }

    private static void getPosts(Context context, String node, OnGetMediaCallback callback) {
        HttpUrl url = HttpUrl.get(FacebookApp.baseUrl() + node + "/posts").newBuilder()
                .addQueryParameter("fields", "full_picture,permalink_url")
                .addQueryParameter("access_token", FacebookApp.prefs(context).getString(FacebookApp.ACCESS_TOKEN, ""))
                .build();
        // OkHttp runs its callbacks on a worker thread, so every outcome is posted to the main
        // looper to keep the main-thread contract of OnGetMediaCallback.
        Handler main = new Handler(Looper.getMainLooper());
        FacebookApp.HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    main.post(callback::onFail);
                    return;
                }
                try {
                    // The body is read once, and parsing happens on the worker thread; a malformed
                    // body throws a JsonParseException subclass, which the catch below turns into
                    // onFail.
                    List<FbPost> posts = new Gson().fromJson(response.body().string(), Posts.class).data;
                    main.post(() -> callback.onSuccess(posts));
                } catch (JsonParseException e) {
                    main.post(callback::onFail);
                }
            }
        });
    }
}

/*
 * Fetches the recent media of one stored Instagram account and delivers them as FbPostRes items on
 * the main thread. The access token is looked up in InstagramSession by insId and the request runs
 * on InstagramApp's shared client. MediaRecentMapper turns the parsed InsMediaRecentRes into the
 * post list. Transport errors, non-2xx replies and unparseable JSON all report onFail.
 */
package com.privoto.pro.ins;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.entity.result.InsMediaRecentRes;
import com.privoto.pro.network.mapper.MediaRecentMapper;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a signed-in account's recent Instagram media as posts.
 */
public class InsMediaUtils {

    /**
     * Called on the main thread.
     */
    public interface OnGetMediaCallback {
        void onSuccess(List<FbPostRes> posts);

        void onFail();
    }

    /**
     * insId picks the stored account whose token is used.
     */
    public static void getMedia(Context context, String insId, OnGetMediaCallback callback) {
        HttpUrl url = HttpUrl.get(InstagramApp.baseUrl() + "v1/users/self/media/recent").newBuilder()
                .addQueryParameter("access_token", new InstagramSession(context).getAccessToken(insId))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        InstagramApp.HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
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
                    // Parsing and mapping both run on the OkHttp worker thread; only the finished
                    // list is passed to the main thread.
                    List<FbPostRes> posts = MediaRecentMapper.getInstance()
                            .apply(new Gson().fromJson(response.body().string(), InsMediaRecentRes.class));
                    main.post(() -> callback.onSuccess(posts));
                } catch (JsonParseException e) {
                    main.post(callback::onFail);
                }
            }
        });
    }
}

package com.privoto.pro.network;

import com.syridex.common.net.StringNullAdapter;
import com.privoto.pro.network.api.InstagramApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import g.a.a.h;
import g.c_2;
import g.e_2;
import g.x;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One HTTP client, converter and call adapter are shared by every API built here.
 */
public class ApiClient {

    private static InstagramApi instagramApi;
    private static Gson gson;
    private static c_2.a_2 callAdapterFactory;
    private static e_2.a_2 converterFactory;
    private static OkHttpClient httpClient;

    static {
        // getGson creates its instance on first call, so the converter can be built in this static
        // block.
        httpClient = createHttpClient();
        converterFactory = g.b.a.a_2.a(getGson());
        callAdapterFactory = h.a();
    }

    public static InstagramApi getInstagramApi() {
        // Built on first call and reused afterwards.
        if (instagramApi == null) {
            x.a_2 builder = new x.a_2();
            builder.a(httpClient);
            builder.a("https://api.instagram.com/");
            builder.a(converterFactory);
            builder.a(callAdapterFactory);
            x retrofit = builder.a();
            instagramApi = retrofit.a(InstagramApi.class);
        }
        return instagramApi;
    }


    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(String.class, new StringNullAdapter());
            gson = gsonBuilder.create();
        }
        return gson;
    }

    private static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LogcatLogger());
        // BODY logs full request and response bodies, so LogcatLogger's pattern is the only
        // masking of tokens in them.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging)
                .build();
    }
}

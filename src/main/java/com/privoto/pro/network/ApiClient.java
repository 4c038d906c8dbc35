/*
 * Holds process-wide, lazily built networking objects for the Instagram API. The static block
 * first builds the shared HTTP client, a Gson converter and an RxJava 2 call adapter.
 * getInstagramApi then assembles a Retrofit service on its first call and returns the same
 * instance afterwards.
 */
package com.privoto.pro.network;

import com.syridex.common.net.StringNullAdapter;
import com.privoto.pro.network.api.InstagramApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    private static InstagramApi instagramApi;
    private static Gson gson;
    private static CallAdapter.Factory callAdapterFactory;
    private static Converter.Factory converterFactory;
    private static OkHttpClient httpClient;

    static {
        httpClient = createHttpClient();
        // getGson is called here, so the Gson instance with its String adapter exists before any
        // service is built, and every string field passes through that adapter.
        converterFactory = GsonConverterFactory.create(getGson());
        callAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    public static InstagramApi getInstagramApi() {
        if (instagramApi == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(httpClient);
            // The service paths begin with a slash, so they resolve from the host root of this
            // base URL.
            builder.baseUrl("https://api.instagram.com/");
            builder.addConverterFactory(converterFactory);
            builder.addCallAdapterFactory(callAdapterFactory);
            Retrofit retrofit = builder.build();
            instagramApi = retrofit.create(InstagramApi.class);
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
        // BODY level writes full request and response bodies through LogcatLogger. The connect
        // timeout is 10 seconds, while read and write keep the OkHttp defaults.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addNetworkInterceptor(logging)
                .build();
    }
}

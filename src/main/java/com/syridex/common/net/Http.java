/*
 * Builds one Retrofit instance on an OkHttp client whose interceptors run in order: rewrite each
 * request's URL and POST form body, add token and User-Agent headers, then log. Responses come
 * back through RxJava2 call adapters and are parsed with a shared Gson that reads String fields
 * through StringNullAdapter. All state is static: the client and Retrofit are created together on
 * the first getRetrofit call, and the Gson on the first buildGson call. The interceptors keep the
 * Context from that first call and use it for every later request.
 */
package com.syridex.common.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Has only static members, so callers use getRetrofit or buildGson directly.
 */
public class Http {

    /**
     * Assigned inside getRetrofit and read only by the Retrofit builder there.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;

    /**
     * Double-checked creation: the outer null test skips the lock once built, and the inner test
     * stops a thread that waited on the lock from building a second client. The Context argument
     * is used only on the first build; later calls return the same instance and ignore it.
     */
    public static Retrofit getRetrofit(Context context) {
        if (null == retrofit) {
            synchronized(Http.class) {
                if (null == retrofit) {
                    //日志显示级别
                    HttpLoggingInterceptor.Level level= (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
                    //新建log拦截器
                    HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(level);
                    // Responses are stored in a "cache" subfolder of the app cache directory,
                    // capped at 1024 * 1024 * 50 = 52,428,800 bytes.
                    File cacheFile = new File(context.getCacheDir(), "cache");
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    // Application interceptors run in the order added, so the log shows the
                    // request after URL, body and headers have been rewritten. Connect timeout is
                    // 30 s; read and write are 60 s each.
                    client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                            .addInterceptor(Http.addQueryParameterInterceptor(context))
                            .addInterceptor(Http.addHeaderInterceptor(context))
                            .addInterceptor(loggingInterceptor)
                            .cache(cache)
                            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                            .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                            .build();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(UrlHelper.BASE_URL);
                    builder.client(client);
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    // Reuses the Gson from buildGson, so the response parser and any direct
                    // buildGson caller treat String fields the same way.
                    builder.addConverterFactory(GsonConverterFactory.create(Http.buildGson()));
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }

    private static Gson gson;

    /**
     * Created on the first call and returned unchanged afterwards.
     */
    public static Gson buildGson() {
        if (null == gson) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringNullAdapter())
                    .create();
        }
        return gson;
    }

    /**
     * Stamps every outgoing request with the stored token and a device-based User-Agent.
     */
    private static Interceptor addHeaderInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read inside intercept, so a changed login state applies to the next request
                // without rebuilding the client.
                String token = (String) LoginStateStore.getValue(context, "token", "");
                // header replaces any token header the caller set; User-Agent is removed before
                // being added so only the custom value is sent instead of a second one.
                Request.Builder requestBuilder = request.newBuilder()
                        .header("token", token)
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", getUserAgent(context))
                        .method(request.method(), request.body());

                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        };
    }

    /**
     * Joins the values with hyphens as Android-model-SDK-OS version-brand; for example, helpers
     * returning "X1", "29", "10" and "B" give "Android-X1-29-10-B".
     */
    private static String getUserAgent(Context context) {
        String mode = DeviceUtils.getDeviceModel(context);
        String verRelease = DeviceUtils.getOsVersion();
        String brand = DeviceUtils.getDeviceBrand();
        String api = DeviceUtils.getSdkVersion();
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("Android");
        userAgent.append("-");
        userAgent.append(mode);
        userAgent.append("-");
        userAgent.append(api);
        userAgent.append("-");
        userAgent.append(verRelease);
        userAgent.append("-");
        userAgent.append(brand);
        return userAgent.toString();
    }

    // Rewrites the URL with the signed common query parameters and rebuilds the body.
    private static Interceptor addQueryParameterInterceptor(Context context) {
        // Replaces each request's URL with the one from NetUrl.generateUrl and, for POST, rebuilds
        // form and multipart bodies.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request request;
                Request.Builder requestBuilder;
                String httpUrl = originalRequest.url().toString();
                // Computed from the unmodified request, before any form fields are dropped below.
                String url = NetUrl.generateUrl(originalRequest, context);
                if ("POST".equals(originalRequest.method())){
                    RequestBody body = originalRequest.body();
                    if (body != null){
                        //这里有两种情况：1.普通表单 2.带文件的表单
                        if (body instanceof FormBody){
                            // Copies the form fields in their original order, except three
                            // placeholder values that are left out.
                            FormBody.Builder builder = new FormBody.Builder();
                            FormBody formBody = (FormBody) originalRequest.body();
                            //把原来的参数添加到新的构造器
                            int size = formBody == null ? 0 : formBody.size();
                            for (int i = 0; i < size; i++) {
                                // Matches are exact strings: age_pre_start=0 and
                                // weight_pre_start=0.0 are dropped, but weight_pre_start=0 or
                                // height_pre_start=00 are kept.
                                if (formBody.name(i).equals("age_pre_start") && formBody.value(i).equals("0")) {
                                    continue;
                                }
                                if (formBody.name(i).equals("height_pre_start") && formBody.value(i).equals("0")) {
                                    continue;
                                }
                                if (formBody.name(i).equals("weight_pre_start") && formBody.value(i).equals("0.0")) {
                                    continue;
                                }
                                builder.add(formBody.name(i), formBody.value(i));
                            }
                            body = builder.build();
                        }else if (body instanceof MultipartBody){
                            //这里表示带有文件的表单，
                            MultipartBody multipartBody = (MultipartBody) originalRequest.body();
                            // Same type and parts, but a fresh builder generates a new boundary,
                            // so the rebuilt body does not reuse the old boundary string.
                            MultipartBody.Builder builder = new MultipartBody.Builder();
                            if (multipartBody != null){
                                builder.setType(multipartBody.type());
                                for (int i = 0; i < multipartBody.size(); i++) {
                                    builder.addPart(multipartBody.part(i));
                                }
                            }
                            body = builder.build();
                        }
                        // POST bodies that are neither form nor multipart reach here unchanged.
                        requestBuilder = originalRequest.newBuilder().method(originalRequest.method(), body);
                    }else {
                        requestBuilder = originalRequest.newBuilder().method(originalRequest.method(), null);
                    }
                } else if ("GET".equals(originalRequest.method())) {
                    // GET requests are always sent with no body.
                    requestBuilder = originalRequest.newBuilder().method(originalRequest.method(), null);
                }else {
                    // Methods other than POST and GET keep their original body as is.
                    requestBuilder = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body());
                }
                // The generated URL replaces the original one for every method.
                request = requestBuilder.url(url).build();
                return chain.proceed(request);
            }
        };
    }

    private static Interceptor addCacheInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                if (NetworkUtils.isNetworkAvailable(context)) {
                    int maxAge = 0;
                    // 有网络时 设置缓存超时时间0个小时
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Retrofit")
                            .build();
                } else {
                    // 无网络时，设置超时为4周
                    int maxStale = 60 * 60 * 24 * 28;
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("nyn")
                            .build();
                }
                return response;
            }
        };
    }

}

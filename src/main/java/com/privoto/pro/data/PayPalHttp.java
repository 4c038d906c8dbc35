/*
 * Builds and caches one Retrofit instance backed by one OkHttpClient. Each request first has its
 * URL replaced through NetUrl and its POST form body filtered, then gets a token header read from
 * LoginStateStore, and is then logged. At the network level, any request whose text contains the
 * PayPal site address is reported on EventBus before it goes out. Responses are parsed with a
 * cached Gson and exposed through RxJava2 call adapters. The static client and retrofit fields
 * stay empty until getRetrofit has been called.
 */
package com.privoto.pro.data;

import android.content.Context;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.NetworkUtils;
import com.syridex.common.net.Http;
import com.syridex.common.net.NetUrl;
import com.syridex.common.net.StringNullAdapter;
import com.syridex.common.net.UrlHelper;
import com.privoto.pro.entity.CommonEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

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

import org.greenrobot.eventbus.EventBus;

public class PayPalHttp {

    /**
     * These are filled lazily by getRetrofit and buildGson and then shared by every caller for the
     * life of the process; nothing in this class resets them.
     */
    private static Retrofit retrofit;
    private static Gson gson;
    private static OkHttpClient client;

    /**
     * cache interceptor: offline requests are forced to the cache
     */
    private static Interceptor addCacheInterceptor(Context context) {
        Interceptor cacheInterceptor = new Interceptor() {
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
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Retrofit")
                            .build();
                } else {
                    int maxStale = 60 * 60 * 24 * 28;
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("nyn")
                            .build();
                }
                return response;
            }
        };
        return cacheInterceptor;
    }

    /**
     * adds the stored token as a request header
     */
    private static Interceptor addHeaderInterceptor(Context context) {
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                // The token is read on each request rather than when the client is built, so a
                // token stored later is used without rebuilding the client. With nothing stored,
                // the header is sent with an empty value.
                String token = (String) LoginStateStore.getValue(context, "token", "");
                //新的请求
                Request newRequest = oldRequest.newBuilder()
                        .header("token", token)
                        .method(oldRequest.method(), oldRequest.body())
                        .build();
                // header() replaces any token header the caller already set, so the stored value
                // takes precedence.
                return chain.proceed(newRequest);
            }
        };

        return headerInterceptor;
    }

    /**
     * {@link NetUrl#generateUrl(Request, Context)}
     */
    private static Interceptor addQueryParameterInterceptor(Context context) {

        // This runs first among the application interceptors, so the header and logging
        // interceptors see the rewritten URL and body.
        Interceptor addQueryParameterInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                String oldUrl = request.url().toString();

                // Every request, whatever its method, is sent to the URL that NetUrl returns for
                // it.
                String newUrl = NetUrl.generateUrl(request, context);
                Request.Builder requestBuilder;

                // 新的请求
                if ("POST".equals(request.method())) {
                    if (request.body() != null) {
                        RequestBody requestBody;

                        // Form bodies are copied field by field so that certain zero-valued fields
                        // can be left out.
                        if ( request.body() instanceof FormBody) {
                            FormBody.Builder bodyBuilder = new FormBody.Builder();
                            FormBody formBody = (FormBody) request.body();

                            int size = formBody == null ? 0 : formBody.size();
                            for (int i = 0; i < size; i++) {
                                // These are exact string matches. For example, age_pre_start=0 and
                                // name=x becomes just name=x, while age_pre_start=0.0 is kept,
                                // because only the weight field is compared against 0.0.
                                if(formBody.name(i).equals("age_pre_start") && formBody.value(i).equals("0")){
                                    continue;
                                }
                                if(formBody.name(i).equals("height_pre_start") && formBody.value(i).equals("0")){
                                    continue;
                                }
                                if(formBody.name(i).equals("weight_pre_start") && formBody.value(i).equals("0.0")){
                                    continue;
                                }


                                bodyBuilder.add(formBody.name(i), formBody.value(i));
                            }

                            requestBody = bodyBuilder.build();
                        }else if(request.body() instanceof MultipartBody){
                            // Multipart bodies are rebuilt with the same type and the same parts
                            // in order; the new builder generates its own boundary.
                            MultipartBody positions = (MultipartBody) request.body();

                            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                            if(null != positions) {
                                formBuilder.setType(positions.type());
                                for (int idx = 0; idx < positions.size(); idx++) {
                                    MultipartBody.Part part= positions.part(idx);
                                    formBuilder.addPart(part);
                                }
                            }
                            requestBody = formBuilder.build();


                        }else {
                            // Any other body type, such as a JSON body, is sent unchanged.
                            requestBody = request.body();
                        }

                        requestBuilder = request.newBuilder().method(request.method(), requestBody);
                    } else {
                        requestBuilder = request.newBuilder().method(request.method(), null);
                    }

                } else if ("GET".equals(request.method())) {
                    // GET requests are rebuilt without a body, because OkHttp rejects a body on
                    // GET.
                    requestBuilder = request.newBuilder().method(request.method(), null);
                } else {

                    // Other methods, such as PUT or DELETE, keep whatever body they had.
                    requestBuilder = request.newBuilder().method(request.method(), request.body());
                }


                Request newRequest = requestBuilder
                        .url(newUrl)
                        .build();


                return chain.proceed(newRequest);
            }
        };

        return addQueryParameterInterceptor;
    }

    /**
     * Creates the Gson once and reuses it; StringNullAdapter, the only registered adapter, handles
     * String values.
     */
    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringNullAdapter())
                    .create();
        }
        return gson;
    }


    /**
     * Initialising the factory with a null KeyStore loads the platform's default trust store. The
     * first X509TrustManager found is returned, or null if none is found or setup throws.
     */
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static SSLContext createSSLContext() {
        TrustManager[] trustManagers = new TrustManager[] {getDefaultTrustManager()};
        try {
            // The context is set up with that default trust manager and no client key managers;
            // any failure makes this method return null.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers,  new SecureRandom());
            return sslContext;
        }
        catch (Exception e)
        {
            return null;
        }
    }


    /**
     * Retrofit 实例
     *
     * @return Retrofit
     */
    public static Retrofit getRetrofit(Context context) {

        // Double-checked lazy initialisation: only the first caller's context is used for the
        // cache directory and the interceptors, and later arguments are ignored.
        if (retrofit == null) {
            synchronized (Http.class) {
                if (retrofit == null) {
                    // BASIC level logs only the request line and the response status line with
                    // timing and size, without headers or bodies.
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    //这里可以选择拦截级别
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


                    File cacheFile = new File(context.getCacheDir(), "cache");
                    // 50 * 1024 * 1024 = 52,428,800 bytes of HTTP cache under the app cache
                    // directory; OkHttp stores only responses whose headers allow caching.
                    int cacheSize = 50 * 1024 * 1024; // 50 MiB
                    Cache cache = new Cache(cacheFile, cacheSize);

                    // Registered as a network interceptor, so it runs for each hop OkHttp makes,
                    // including followed redirects, and can see a PayPal redirect that app code
                    // did not request directly.
                    Interceptor redirectInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Matches on the request's string form, which includes its URL. The
                            // event carries the full URL, and the request still proceeds
                            // afterwards.
                            if(request.toString().contains("https://www.paypal.com")){
                                EventBus.getDefault().post(new CommonEvent("PayPalRedirect", request.url().toString()));
                            }
                            return chain.proceed(request);
                        }
                    };

                    //okhttp 实例设置
                    client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .addNetworkInterceptor(redirectInterceptor) //重定向
                            .addInterceptor(addQueryParameterInterceptor(context))
                            .addInterceptor(addHeaderInterceptor(context))
                            .addInterceptor(loggingInterceptor)
                            .sslSocketFactory(createSSLContext().getSocketFactory(), getDefaultTrustManager())
                            //便于 获取Response时使用
                            .cache(cache)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();


                    // The Retrofit uses the shared client, the base address from UrlHelper,
                    // RxJava2 call adapters so service methods can return reactive types, and the
                    // cached Gson for conversion.
                    Retrofit.Builder builder = new Retrofit.Builder();

                    builder.baseUrl(UrlHelper.BASE_URL);
                    builder.client(client);
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.addConverterFactory(GsonConverterFactory.create(buildGson()));
                    retrofit = builder.build();
                }


            }
        }
        return retrofit;
    }

}

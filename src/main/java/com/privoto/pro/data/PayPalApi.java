/*
 * Lazily creates one process-wide instance that holds the Retrofit from PayPalHttp, and hands out
 * service proxies built from that Retrofit.
 */
package com.privoto.pro.data;

import android.app.Application;
import android.content.Context;

import retrofit2.Retrofit;

public class PayPalApi {

    private Retrofit mRetrofit;
    private Context mContext;

    private static PayPalApi instance;

    private PayPalApi(Context context) {
        mContext = context;
        mRetrofit = PayPalHttp.getRetrofit(mContext);
    }

    /**
     * The argument matters only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static PayPalApi getInstance(Application context) {

        if (instance == null) {
            synchronized (PayPalApi.class) {
                if (instance == null) {
                    instance = new PayPalApi(context);
                }
            }
        }

        return instance;
    }

    public <T> T getService(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

}

/*
 * Holds one lazily created instance that wraps the shared Retrofit from Http. It hands out
 * implementations of service interfaces through getService.
 */
package com.syridex.common.net;

import android.app.Application;
import android.content.Context;

import retrofit2.Retrofit;

public class NetHttpApi {

    private static NetHttpApi instance;
    private Retrofit mRetrofit;
    private Context mContext;

    private NetHttpApi(Context context) {
        mContext = context;
        mRetrofit = Http.getRetrofit(mContext);
    }

    /**
     * Takes an Application, so the stored context lives as long as the process. Only the first
     * caller's context is used.
     */
    public static NetHttpApi getInstance(Application context) {
        if (instance == null) {
            synchronized (NetHttpApi.class) {
                if (instance == null) {
                    instance = new NetHttpApi(context);
                }
            }
        }
        return instance;

    }

    public <T> T getService(Class<T> clz) {
        return mRetrofit.create(clz);
    }
}

package com.privoto.pro.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Example: a line holding ?access_token=abc&count=5 is logged as ?access_token=***&count=5.
 */
public class LogcatLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        // Mask access tokens that show up in request URLs and pagination links
        Log.e("HttpLogInfo",message.replaceAll("access_token=[^&\\s\"]*", "access_token=***"));
    }
}

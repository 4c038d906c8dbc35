/*
 * Keeps the running Application in a static field for callers without a Context; the field is set
 * in onCreate and is null before that.
 */
package com.syridex.common;

import android.app.Application;

public class CommonApplication extends Application {
    private static CommonApplication instance;

    public static CommonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

/*
 * Process-wide wrapper over the SharedData preferences. The constructor fills static fields, so
 * every instance shares one SharedPreferences and one Editor. putInt writes through that editor
 * and applies asynchronously via the androidx EditorCompat.
 */
package com.syridex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefs{
    private static String prefsName = "SharedData";
    private static final Set<String> emptyKeys = new HashSet<>(0);
    private static SharedPrefs instance;
    private static Context appContext;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static androidx.core.content.SharedPreferencesCompat.EditorCompat prefsCompat = androidx.core.content.SharedPreferencesCompat.EditorCompat.getInstance();

    private SharedPrefs(Context context) {
        this(context, "SharedData");
    }

    private SharedPrefs(Context context, String prefsName) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        SharedPrefs.prefsName = prefsName;
    }

    public static SharedPrefs getInstance(Context context) {
        // prefsName only ever becomes SharedData through the one-argument constructor, so after
        // the first call this returns the cached instance; the application context is kept, not
        // the caller's.
        if (instance == null || !prefsName.equals("SharedData")) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public SharedPrefs putInt(String key, int value) {
        editor.putInt(key, value);
        prefsCompat.apply(editor);
        return this;
    }
}

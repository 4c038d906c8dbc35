package com.privoto.pro;

import java.io.File;

/**
 * Robolectric creates this instead of MyApplication (its "Test" + name rule): a phone gives every
 * app a native library folder, which Fresco's loader reads; Robolectric leaves it unset. The
 * backend replacement is started first, so the app's base URL setting points at it.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Phone.startServers();
        File lib = new File(System.getProperty("java.io.tmpdir"), "privoto-native-libs");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getPath();
        super.onCreate();
    }
}

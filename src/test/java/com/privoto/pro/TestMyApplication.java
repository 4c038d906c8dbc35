/*
 * Prepares the Robolectric process before the real application's onCreate runs. It starts the
 * server replacements, fakes the device facts a phone supplies and resets static state left by
 * earlier tests. The order matters, since the app's own onCreate, called last, reads the URLs, the
 * device id and the providers set up here.
 */
package com.privoto.pro;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.io.File;

/**
 * Robolectric creates this instead of MyApplication (its "Test" + name rule) and leaves out what a
 * phone gives every app: a native library folder, which Fresco's loader reads; an ANDROID_ID, which
 * the device id is made from (a new one each time, so each test is a new phone to the backend
 * replacement); and the manifest's content providers (Firebase's init provider). This adds them.
 * The backend replacement is started first, so the app's base URL setting points at it.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        // This must run first, so the system properties holding the replacements' URLs exist when
        // the app starts.
        Phone.startServers();
        File lib = new File(System.getProperty("java.io.tmpdir"), "privoto-native-libs");
        // The folder is created if missing, and an existing one is reused across tests.
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getPath();
        android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                Long.toHexString(new java.util.Random().nextLong()));
        installContentProviders();
        reenableClicks();
        clearProcessStatics();
        super.onCreate();
    }

    /**
     * A phone starts the app in a new process; Robolectric keeps one class loader for many tests,
     * so the singletons that hold the previous test's application (its preferences, device id and
     * HTTP clients) and the event bus with the previous test's subscribers are dropped here.
     */
    private static void clearProcessStatics() {
        // Each entry names a class and a static field, joined by '#'. Every named field is set to
        // null so the app rebuilds it with this test's application.
        String[] fields = {"com.syridex.common.util.SharedPrefs#instance", "com.syridex.common.net.Http#client",
                "com.syridex.common.net.Http#retrofit", "com.syridex.common.net.NetHttpApi#instance",
                "com.privoto.pro.coin.CoinManager#instance", "com.privoto.pro.data.Repository#INSTANCE",
                "com.privoto.pro.data.PayPalHttp#retrofit", "com.privoto.pro.data.PayPalHttp#client",
                "com.privoto.pro.data.PayPalApi#instance", "org.greenrobot.eventbus.EventBus#defaultInstance"};
        try {
            for (String name : fields) {
                String[] parts = name.split("#");
                java.lang.reflect.Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                // A null target is allowed because the fields are static.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed class or field fails the test at once instead of leaving stale state
            // behind.
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's debounced clicks turn themselves off until a message they post runs; Robolectric
     * drops the main looper's pending messages between tests, so one test could leave every later
     * click ignored.
     */
    private static void reenableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static, so one write re-enables clicks for every listener.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As a phone does before the application's onCreate: creates the providers the manifest declares. */
    private void installContentProviders() {
        try {
            PackageInfo pkg = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo info : pkg.providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                // attachInfo hands the provider this context and calls its onCreate, as a device
                // does at process start.
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Drives the app under Robolectric the way a device and user would. startServers brings up the
 * backend and sign-in replacements once per JVM and publishes their URLs as system properties.
 * launch, start and next create activities through controllers kept in a weak map, so backTo can
 * later resume them. waitFor and until advance the main looper while sleeping in real time, so
 * background network calls can post their results. signIn and signInFromPosts finish the web login
 * that the app opens in a dialog.
 */
package com.privoto.pro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.privoto.stub.backend.BackendServer;
import com.privoto.stub.signin.SignInServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: does what a phone does around the app. It starts the backend and sign-in
 * replacements once per JVM and points the app's settings at them, launches the manifest's launcher
 * activity, lets timers and network calls finish, follows the activities the app starts and does the
 * browser's part of a sign-in.
 */
public final class Phone {
    public static BackendServer backend;
    public static SignInServer signIn;
    /**
     * Weak keys let finished activities and their controllers be collected; only activities
     * created through start have an entry.
     */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<>();

    private Phone() {
    }

    /** Starts the replacements once; each later call (a new test) serves the -Dsettings file again. */
    public static synchronized void startServers() {
        // Defaults to the online settings file when -Dsettings is not given.
        String settings = System.getProperty("settings", "stubs/data/settings-online.json");
        try {
            // A later call only swaps the served settings and returns, so the sign-in server and
            // the system properties below are set once.
            if (backend != null) {
                backend.useSettings(settings);
                return;
            }
            backend = BackendServer.start(settings);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        signIn = SignInServer.start();
        // These properties must exist before the app reads its URLs, which is why
        // TestMyApplication calls this before super.onCreate.
        System.setProperty("privoto.signinUrl", signIn.baseUrl());
        System.setProperty("privoto.facebookUrl", signIn.baseUrl());
        System.setProperty("privoto.baseUrl", backend.baseUrl());
    }

    /**
     * The browser's part of a sign-in, which Robolectric's WebView doesn't do: sends the login form
     * of the page that the newest dialog's WebView shows and hands the page it redirects to to the
     * app's WebViewClient, then lets the app's token and user requests finish.
     */
    public static void signIn(String user, String password) throws java.io.IOException {
        // The sign-in WebView is looked up in the newest dialog, so the app's login dialog must
        // already be showing.
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // The credentials are appended with '&', so the loaded login URL is expected to carry a
        // query string already.
        java.net.HttpURLConnection form = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()
                + "&username=" + Uri.encode(user) + "&password=" + Uri.encode(password)).openConnection();
        // With redirects off, the Location header of the response is read instead of followed.
        // That target is what the app's WebViewClient receives, as if the WebView had navigated
        // there.
        form.setInstanceFollowRedirects(false);
        String redirect = form.getHeaderField("Location");
        form.disconnect();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        // Two seconds of looper time with real sleeps let the app's token and user requests come
        // back.
        waitFor(2000);
    }

    /** Signs in as a person does from MainActivity's Posts tab: add account, the given login button, the sign-in page. */
    public static void signInFromPosts(Activity main, int loginButton, String user, String password) throws Exception {
        main.findViewById(com.infflowshgx.nazablue.R.id.addAccount).performClick();
        Activity login = next(main, 1000);
        login.findViewById(loginButton).performClick();
        signIn(user, password);
        // Main is only brought back when the login activity finishes within the 15 s limit.
        if (until(login::isFinishing)) {
            backTo(main);
        }
    }

    /**
     * As a phone does with the activity under one that has closed: it was stopped while covered and
     * now comes back (which also ends its exit scene transition, as stopping does on a phone).
     */
    public static void backTo(Activity activity) {
        // The lookup requires the activity to have been started through start. The stop and
        // restart steps replay what a device does to a covered activity.
        controllers.get(activity).pause().stop().restart().resume().windowFocusChanged(true);
    }

    /** The first view of the given type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and pre-order: the given view itself is tested before its children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A phone with the Instagram app on it, which WelcomeActivity checks for. */
    public static void installInstagram() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.instagram.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper's clock forward in small steps, giving background calls time to end. */
    public static void waitFor(long millis) {
        // Each step moves looper time by 100 ms and sleeps 50 ms of real time. waitFor(2000) makes
        // 20 steps, which is 2 s of looper time and about 1 s of real time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs anything posted during the final sleep.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits as waitFor does until the condition holds, for 15 s of real time at most; tells whether it held. */
    public static boolean until(java.util.function.BooleanSupplier condition) {
        // The limit is in real time, while each check advances the looper by another 100 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            waitFor(100);
        }
        return true;
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first match; with no launcher activity, get(0) throws.
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        return start(launcher.asSubclass(Activity.class), main);
    }

    /** Starts an activity as a phone brings it to the front: shown, with the window focus. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the create, start, resume and visible steps, and then window focus is given
        // as on a device.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Follows the activity the given one started, if any, waiting up to the given time. */
    public static Activity next(Activity from, long millis) throws ClassNotFoundException {
        // Checks before each 500 ms wait, so a limit of 1000 gives two checks.
        for (long t = 0; t < millis; t += 500) {
            // Reading the next started intent consumes it, so each started activity is followed
            // once.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                return start(type.asSubclass(Activity.class), intent);
            }
            waitFor(500);
        }
        return null;
    }

    /** The texts a person would see on the activity's screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add no
        // texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

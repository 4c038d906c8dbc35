/*
 * Reports the script download back to the welcome screen. The body is never read; only the status
 * decides whether the URL is recorded before navigateNext runs.
 */
package com.privoto.pro.main;

import com.syridex.common.util.LoginStateStore;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of the script download that navigateNext starts when settings name a new jsUrl. OkHttp
 * calls back on its own thread, so navigation is moved to the main thread. A fetched script
 * marks its URL as stored, so navigateNext then takes the main route; a failure tries again.
 */
class WelcomeCallback implements Callback {
    final WelcomeActivity activity;

    WelcomeCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(activity::navigateNext);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // Only a status in the 200–299 range saves jsUrl. Any other status falls through like
            // a network failure, so navigateNext still finds the URL unsaved.
            LoginStateStore.putValue(activity, "jsUrl", activity.appSettings.jsUrl);
        }
        // Closed before the UI-thread hop, since nothing after this point reads the response.
        response.close();
        activity.runOnUiThread(activity::navigateNext);
    }
}

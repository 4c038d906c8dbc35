/*
 * Carries the result of the order post from OkHttp back to PayPalWebActivity. A failure ends in
 * backClick. A response ends in a PayPalUrlLoadRunnable, which is run on the UI thread.
 */
package com.privoto.pro.main;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer to the order posted by PayPalWebActivity. The server redirects the post to the PayPal
 * checkout, and PayPalUrlLoadRunnable loads the page reached in the WebView. OkHttp calls back on
 * its own thread, so both outcomes go to the UI thread.
 */
class PayPalWebCallback implements Callback {
    /**
     * Both callbacks post their work through this activity's runOnUiThread, since neither may
     * touch views on OkHttp's thread.
     */
    final PayPalWebActivity activity;

    PayPalWebCallback(PayPalWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Without an answer there is no checkout to show; the screen closes as unpaid (1011).
     */
    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(activity::backClick);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response is closed here on the OkHttp thread, before the runnable is queued for the
        // UI thread.
        response.close();
        activity.runOnUiThread(new PayPalUrlLoadRunnable(this, response));
    }
}

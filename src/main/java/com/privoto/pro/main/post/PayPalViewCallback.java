/*
 * OkHttp callback that turns the outcome of a request into UI work posted to the fragment's
 * handler. A failure hides the progress overlay and posts "PayPalBuyFail" on EventBus. A response
 * hides the overlay and opens the final request URL, whatever its status code.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.privoto.pro.util.BrowserHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer to the PayPal views order posted while the PayPal app is installed. The server redirects
 * the post to the PayPal checkout; the page reached is opened outside the app, where the PayPal
 * app can take it. OkHttp calls back on its own thread, so the UI work goes through the fragment's
 * handler.
 */
class PayPalViewCallback implements Callback {
    final PostsFragment fragment;

    PayPalViewCallback(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fragment.handler.post(() -> {
            fragment.progressBarLayout.setVisibility(View.GONE);
            EventBus.getDefault().post("PayPalBuyFail");
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // response.request() is the request that produced this response, which is the last one
        // after any redirects OkHttp followed, so this is where the chain ended, not the URL that
        // was posted to.
        String checkoutUrl = response.request().url().toString();
        // The body is never read. Closing the response releases the connection, and only the URL
        // string taken above is used afterwards.
        response.close();
        fragment.handler.post(() -> {
            fragment.progressBarLayout.setVisibility(View.GONE);
            BrowserHelper.openUrl(fragment.getContext(), checkoutUrl);
        });
    }
}

package com.privoto.pro.main;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

/**
 * Serves as the PayPal WebView's client. Each navigation is checked against a fixed success host
 * and path, and a match sets paymentSuccess on the activity. The WebView's default handling of the
 * URL is kept. When a page finishes, the loading indicator and security image are hidden and the
 * WebView switches to a hardware layer.
 */
class PayPalWebViewClient extends WebViewClient {
    final PayPalWebActivity activity;
    PayPalWebViewClient(PayPalWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        TextUtils.isEmpty(activity.url);
        // Only a match sets the flag, and nothing here clears it, so the flag stays true once a
        // success URL has been seen.
        if (isSuccessUrl(url)) {
            activity.paymentSuccess = true;
        }
        // The default result leaves loading to the WebView, so a success page still opens.
        return super.shouldOverrideUrlLoading(view, url);


    }

    @Override
    public void onPageFinished(WebView view, String url) {
        TextUtils.isEmpty(activity.url);
        activity.loading.setVisibility(View.GONE);
        activity.loading.hide();
        activity.securityImg.setVisibility(View.GONE);
        // The hardware layer is set only after a page finishes, which is after the loading views
        // are hidden.
        activity.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Needs both a host and a path, or it returns false. The host is lowercased with Locale.ROOT
     * so the match ignores letter case on any device locale. It must equal the fixed domain or end
     * with a dot followed by it, so a host that only contains the domain text inside a longer name
     * is rejected. The path must start with "/success". For example, the path "/success/done" on a
     * subdomain written in capitals matches, while the same path on another host does not.
     */
    private static boolean isSuccessUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return (host.equals("shopfront.example") || host.endsWith(".shopfront.example"))
                && path.startsWith("/success");
    }

}

package com.privoto.pro.main;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Serves as the PayPal WebView's chrome client. It confirms every JavaScript alert at once without
 * showing a dialog. Once page progress goes past 10%, it hides the loading indicator and the
 * security image on the owning activity.
 */
class PayPalWebChromeClient extends WebChromeClient {
    final PayPalWebActivity activity;
    PayPalWebChromeClient(PayPalWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming and returning true tells the WebView the alert is handled, so no dialog
        // appears and the page script continues as if OK was pressed.
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        //当加载进度大于10%的时候，显示web界面
        if (newProgress > 10) {
            // Progress is reported many times as a page loads. Hiding views that are already
            // hidden has no effect, so the repeat calls do nothing more. onPageFinished hides the
            // same views in case this threshold isn't passed.
            activity.loading.setVisibility(View.GONE);
            activity.loading.hide();
            activity.securityImg.setVisibility(View.GONE);
        }
    }
}

/*
 * Wraps one JavaScript-enabled WebView in a Dialog and sets it up for one of two uses, chosen by
 * the constructor. The feed constructor only tracks whether a page finished loading and reports
 * that flag when the dialog is dismissed; load errors are reported as they happen, and pages are
 * loaded later through setUpTypeAndUrl. The OAuth constructor loads its URL at once and lets
 * ordinary navigation go ahead. It catches the first navigation whose URL starts with the
 * callback, then closes the dialog and hands that URL over.
 */
package com.privoto.pro.ins;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A dialog holding one web page. For a feed task it shows the post or profile to like or follow
 * and, when closed, tells whether the page loaded; for a sign-in it shows the authorize page and
 * hands back the redirect to the callback URL.
 */
public class WebViewDialog extends Dialog {

    public interface FeedDialogListener {
        void onComplete(boolean completed);

        void onError(String message);
    }

    public interface OAuthDialogListener {
        void onComplete(String redirectUrl);

        void onError(String error);
    }

    private final WebView webView;
    /**
     * Set by any page that finishes and cleared by setUpTypeAndUrl, so on dismiss it tells whether
     * a page finished since the last load request.
     */
    private boolean loaded;

    private WebViewDialog(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
    }

    public WebViewDialog(Context context, FeedDialogListener listener) {
        this(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error does not close the feed dialog; the dismiss listener still reports
                // loaded when the user closes it.
                listener.onError(description);
            }
        });
        setOnDismissListener(dialog -> listener.onComplete(loaded));
    }

    /**
     * Opens url at once; the page leading to callbackUrl closes the dialog.
     */
    public WebViewDialog(Context context, String url, String callbackUrl, OAuthDialogListener listener) {
        this(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the page itself; only URLs with the
                // callback prefix are taken over.
                if (!url.startsWith(callbackUrl)) {
                    return false;
                }
                // The dialog is dismissed before the listener runs, and returning true keeps the
                // WebView from loading the callback URL.
                dismiss();
                listener.onComplete(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismiss();
                listener.onError(description);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * type (e.g. "FOLLOW") is the dialog's title.
     */
    public void setUpTypeAndUrl(String type, String url) {
        setTitle(type);
        // Cleared before the new load so that an earlier page's finish does not count for this
        // one.
        loaded = false;
        webView.loadUrl(url);
    }
}

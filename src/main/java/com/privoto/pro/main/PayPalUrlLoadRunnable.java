/*
 * Runs with an OkHttp Response and a PayPalWebCallback. It pulls a URL out of the response's
 * string form and loads it into the callback's activity WebView, provided the WebView still
 * exists. Every failure is caught and printed, so nothing is loaded then.
 */
package com.privoto.pro.main;

import okhttp3.Response;

class PayPalUrlLoadRunnable implements Runnable{
    final PayPalWebCallback callback;
    final Response response;
    PayPalUrlLoadRunnable(PayPalWebCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        String content = "";
        try {
            final String htmlContent = response.toString();
            final String urlPrefix = "url=";
            // Takes the text between the first "url=" and the next one, if any, and removes every
            // "}". For example, "Response{code=200, url=A}" gives "A". Without any "url=", index 1
            // is out of bounds and the catch below handles it.
            content = htmlContent.split(urlPrefix)[1].replace("}", "");
            // The null check skips loading when the activity's WebView field is null.
            if (callback.activity.webView != null) {
                callback.activity.webView.loadUrl(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

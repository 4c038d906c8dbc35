/*
 * Watches page activity for WebActivity. It hides the progress bar when a page finishes loading
 * and, on rate_task pages, sets commentsLoaded when the page requests one fixed comments address.
 */
package com.privoto.pro.main;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityWebViewClient extends WebViewClient {
  final WebActivity activity;

  WebActivityWebViewClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView,
      final WebResourceRequest request) {
    // This runs on a WebView background thread for every resource and only observes: the request
    // still proceeds through the default handling.
    if ("rate_task".equals(activity.pageType)) {
      if ("https://popular-up.en.uptodown.com/ajax/1.0/apps/764574/comments".equals(request.getUrl().toString())) {
        WebActivity.commentsLoaded = true;
      }
    }
    return super.shouldInterceptRequest(webView, request);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {

  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.progressBar.setVisibility(View.GONE);
  }
}

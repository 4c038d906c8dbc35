package com.privoto.pro.main;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.m;

class WebActivityChromeClient extends WebChromeClient {
  final WebActivity activity;

  WebActivityChromeClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    m.a builder = new m.a(view.getContext());
    builder.a(message);
    builder.a("OK", null);
    builder.a(false);
    builder.a().show();
    result.confirm();
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }
}

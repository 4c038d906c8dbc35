/*
 * Replaces the WebView's script alert with a native dialog. Progress and title events are received
 * but change nothing on screen.
 */
package com.privoto.pro.main;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

class WebActivityChromeClient extends WebChromeClient {
  final WebActivity activity;

  WebActivityChromeClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
    builder.setMessage(message);
    builder.setPositiveButton("OK", null);
    builder.setCancelable(false);
    builder.create().show();
    // The alert is confirmed right away, so the page script resumes while the dialog is still
    // open. Returning true stops the WebView from showing its own alert.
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

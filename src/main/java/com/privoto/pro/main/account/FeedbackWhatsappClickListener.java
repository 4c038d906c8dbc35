package com.privoto.pro.main.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.MyApplication;

/**
 * Logs an analytics event and opens a WhatsApp chat with the support number. When the WhatsApp
 * package is absent it shows a toast instead. Otherwise it sends a VIEW intent restricted to that
 * package, so no other app handles it.
 */
class FeedbackWhatsappClickListener implements View.OnClickListener {
  final FeedbackActivity activity;

  FeedbackWhatsappClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    MobclickAgent.onEvent(activity, "feedback_whatsapp_button_click");
    if (!FeedbackActivity.isPackageInstalled(activity, "com.whatsapp")) {
      activity.showWhatsappNotInstalledToast();
    } else {
      String url = "https://wa.me/" + MyApplication.supportPhoneNumber;
      try {
        // getPackageInfo throws if the package is gone, and the catch then turns the tap into a
        // no-op.
        activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setPackage("com.whatsapp");
        activity.startActivity(intent);
      } catch (Exception e) {
      }
    }
  }
}

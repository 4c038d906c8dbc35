/*
 * Handles a click on the Instagram button of FeedbackActivity. It logs an analytics event, then
 * opens the profile named by MyApplication.officialAccount. The profile opens in the Instagram app
 * when that package is found, and otherwise in a browser through BrowserHelper.
 */
package com.privoto.pro.main.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.MyApplication;
import com.privoto.pro.util.BrowserHelper;

class InstagramShareClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    InstagramShareClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "feedback_instagram_button_click");
        // abc is only used with an intent restricted to the Instagram package; cba is the web
        // address handed to the browser.
        String abc = "http://instagram.com/_u/" + MyApplication.officialAccount;
        String cba = "https://instagram.com/" + MyApplication.officialAccount;

        // Open the profile in the Instagram app if installed, otherwise in a browser
        boolean isInstagramInstalled = false;
        Intent intent = null;
        try {
            // getPackageInfo throws when the package is not installed, which sends control to the
            // catch and leaves isInstagramInstalled false.
            activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(abc));
            intent.setPackage("com.instagram.android");
            isInstagramInstalled = true;
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cba));
        }

        if (isInstagramInstalled) {
            try {
                // If starting the app fails, the exception is printed and no browser opens.
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BrowserHelper.openInBrowser(this.activity, cba);
        }
    }
}

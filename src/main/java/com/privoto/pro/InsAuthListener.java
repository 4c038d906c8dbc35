/*
 * Receives InstagramApp authentication results for LaunchActivity. Success first posts
 * "getInsUserFollowers", then marks the login, requests the login coin with InsAuthObserver and
 * posts "insLoginSuccess". Verification follows the same path with InsVerifyObserver and
 * "insLoginVerify"; a failure only shows a toast.
 */
package com.privoto.pro;

import android.widget.Toast;

import com.privoto.pro.data.Repository;
import com.privoto.pro.ins.InstagramApp;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

class InsAuthListener implements InstagramApp.OAuthAuthenticationListener {
  final LaunchActivity activity;

  InsAuthListener(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(HashMap<String, String> insData) {
    EventBus.getDefault().post("getInsUserFollowers");

    // Must be true before the coin response arrives, so the settings refresh it triggers lets
    // AppSettingObserver finish the activity.
    activity.loginSucceeded = true;
    Repository.getInstacne().getLoginCoin(new InsAuthObserver(this));
    EventBus.getDefault().post("insLoginSuccess");
  }

  @Override public void onFail(String error) {
    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
  }

  @Override public void onVerify() {
    activity.loginSucceeded = true;
    Repository.getInstacne().getLoginCoin(new InsVerifyObserver(this));
    EventBus.getDefault().post("insLoginVerify");
  }
}

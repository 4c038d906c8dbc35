/*
 * Receives FacebookApp authentication results for LaunchActivity. Both success callbacks mark the
 * activity as logged in, request the login coin through Repository with their own observer, and
 * post "fbLoginSuccess"; a failure only shows a short toast.
 */
package com.privoto.pro;

import android.widget.Toast;

import com.privoto.pro.data.Repository;
import com.privoto.pro.fb.FacebookApp;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

class FbAuthListener implements FacebookApp.OAuthAuthenticationListener {
  final LaunchActivity activity;

  FbAuthListener(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(HashMap<String, String> insData) {
    // Set before the request starts, so AppSettingObserver already sees true when the observer's
    // refresh delivers new settings, and it finishes the activity.
    activity.loginSucceeded = true;
    Repository.getInstacne().getLoginCoin(new FbMapLoginObserver(this));
    EventBus.getDefault().post("fbLoginSuccess");
  }

  @Override public void onFail(String error) {
    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
  }

  @Override public void onLoginSuccess() {
    activity.loginSucceeded = true;
    Repository.getInstacne().getLoginCoin(new FbLoginObserver(this));
    EventBus.getDefault().post("fbLoginSuccess");
  }
}

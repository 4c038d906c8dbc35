/*
 * Handles Facebook login callbacks for AddAccountActivity. Success refreshes the logout button and
 * reloads the account list into the adapter on the UI thread, then posts a bus event and logs an
 * analytics event. Failure shows the error text as a short toast.
 */
package com.privoto.pro.main.account;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.Repository;
import com.privoto.pro.fb.FacebookApp;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class FbLoginListener implements FacebookApp.OAuthAuthenticationListener {
  final AddAccountActivity activity;

  FbLoginListener(AddAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HashMap<String, String> userInfo) {
    activity.runOnUiThread(() -> {
      activity.updateLogoutButton();
      activity.userInfos.clear();
      activity.loadUserList();
      activity.adapter.setAccounts(activity.userInfos);
    });

    EventBus.getDefault().post("fbLoginSuccess");

    MobclickAgent.onEvent(activity, "account_tab_login_fb_success");
  }

  @Override
  public void onFail(String error) {
    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onLoginSuccess() {
    // Registers the stored Firebase token with the backend, passing an empty string when none was
    // saved; the observer receives this listener.
    Repository.getInstacne().addRegistrationToken(new FbLoginTokenObserver(this), LoginStateStore.getString2(activity,
            "SP_FIREBASE_TOKEN", ""));
  }
}

/*
 * Handles Instagram login callbacks for AddAccountActivity. onVerify shows the progress overlay
 * and starts a media fetch for the current Instagram id. Its AddAccountMediaCallback later hides
 * the overlay and refreshes the list. onVerify also requests login coins and posts a bus event.
 * onSuccess posts two bus events, rebuilds the account list on the UI thread and logs analytics;
 * onFail shows the error as a toast.
 */
package com.privoto.pro.main.account;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.data.Repository;
import com.privoto.pro.ins.InsMediaUtils;
import com.privoto.pro.ins.InstagramApp;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class InsLoginListener implements InstagramApp.OAuthAuthenticationListener {
  final AddAccountActivity activity;

  InsLoginListener(AddAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HashMap<String, String> userInfo) {
    EventBus.getDefault().post("getInsUserFollowers");
    EventBus.getDefault().post("insLoginSuccess");

    activity.runOnUiThread(() -> {
      activity.updateLogoutButton();
      activity.userInfos.clear();
      activity.loadUserList();
      activity.adapter.setAccounts(activity.userInfos);
    });

    MobclickAgent.onEvent(activity, "account_tab_login_ins_success");
  }

  @Override
  public void onFail(String error) {
    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onVerify() {
    activity.runOnUiThread(() -> activity.progressBarLayout.setVisibility(View.VISIBLE));
    InsMediaUtils.getMedia(activity, activity.instagramApp.getCurrentInsId(), new AddAccountMediaCallback(this));
    Repository.getInstacne().getLoginCoin(new InsLoginCoinObserver(this));
    EventBus.getDefault().post("insLoginVerify");
  }
}

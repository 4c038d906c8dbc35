/*
 * Confirm handler for the logout dialog. It logs out the account whose icon is stored as current
 * and removes that account from the adapter. The Firebase token is cleared once neither the
 * Facebook nor the Instagram side holds an access token.
 */
package com.privoto.pro.main.account;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.util.AdDialogs;

import org.greenrobot.eventbus.EventBus;

class LogoutListener implements AdDialogs.DialogCallback {
  final AddAccountActivity activity;

  LogoutListener(AddAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
  }

  @Override
  public void onConfirm() {
    String currentUserIcon = LoginStateStore.getString2(activity, "SP_CURRENT_USERICON_AND_CHANNEL", "");


    // The current account is treated as Facebook only while Facebook is logged in and its icon
    // matches; any other icon goes to the Instagram side.
    if (activity.isFacebookLoggedIn && activity.facebookApp.getUserIcon().equals(currentUserIcon)) {
      activity.facebookApp.resetAccessToken();
      EventBus.getDefault().post("fbLogOut");
    } else {
      activity.instagramApp.removeUserByIcon(currentUserIcon);
      EventBus.getDefault().post("insLogOut");
    }
    // removeAccount also stores the first remaining account as current, or an empty string when
    // none remain.
    activity.adapter.removeAccount(currentUserIcon);

    if (!activity.facebookApp.hasAccessToken() && activity.instagramApp.hasAccessToken() == false) {
      activity.removeFirebaseToken();
    }

    activity.updateLogoutButton();
  }
}

/*
 * Receives the result of the Instagram media fetch that InsLoginListener.onVerify starts, and
 * reaches AddAccountActivity through that listener. Both outcomes hide the progress overlay that
 * onVerify showed; success also refreshes the logout button and rebuilds the account list on the
 * UI thread.
 */
package com.privoto.pro.main.account;

import android.view.View;

import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.ins.InsMediaUtils;

import java.util.List;

class AddAccountMediaCallback implements InsMediaUtils.OnGetMediaCallback {
  final InsLoginListener owner;

  AddAccountMediaCallback(InsLoginListener owner) {
    this.owner = owner;
  }

  @Override
  public void onFail() {
    owner.activity.progressBarLayout.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(List<FbPostRes> posts) {
    owner.activity.runOnUiThread(() -> {
      owner.activity.updateLogoutButton();
      owner.activity.userInfos.clear();
      owner.activity.loadUserList();
      owner.activity.adapter.setAccounts(owner.activity.userInfos);
    });

    owner.activity.progressBarLayout.setVisibility(View.GONE);
  }
}

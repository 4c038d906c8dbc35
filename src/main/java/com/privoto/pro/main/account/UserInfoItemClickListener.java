/*
 * Click listener that UserInfoListAdapter creates with a fixed row position; a click passes the
 * account at that position in the adapter's accounts list to the adapter's item click listener.
 */
package com.privoto.pro.main.account;

import android.view.View;

class UserInfoItemClickListener implements View.OnClickListener {
    final UserInfoListAdapter userInfoAdapter;
    final int position;

    UserInfoItemClickListener(UserInfoListAdapter userInfoListAdapter, int i) {
        this.userInfoAdapter = userInfoListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        userInfoAdapter.itemClickListener.onItemClick(userInfoAdapter.accounts.get(position));
    }
}

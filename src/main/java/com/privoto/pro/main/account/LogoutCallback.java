/*
 * Runs when the user confirms logging out of one account listed in AccountFragment. The account is
 * matched by its icon string: if it equals the logged-in Facebook user's icon, the Facebook token
 * is reset and fbLogOut is posted, otherwise the Instagram user with that icon is removed and
 * insLogOut is posted. Either way the row leaves the adapter and the view is refreshed.
 */
package com.privoto.pro.main.account;

import com.privoto.pro.util.AdDialogs;

import org.greenrobot.eventbus.EventBus;

class LogoutCallback implements AdDialogs.DialogCallback {

    final AccountFragment fragment;
    final String accountName;

    LogoutCallback(AccountFragment fragment, String str) {
        this.fragment = fragment;
        this.accountName = str;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        EventBus bus;
        String str;
        // Facebook is checked first, so the Instagram branch runs only when Facebook is not logged
        // in or its icon differs.
        if (fragment.facebookLoggedIn && fragment.facebookApp.getUserIcon().equals(this.accountName)) {
            //set fb not logged in;
            fragment.facebookApp.resetAccessToken();
            bus = EventBus.getDefault();
            str = "fbLogOut";
        } else {
            fragment.instagramApp.removeUserByIcon(this.accountName);
            bus = EventBus.getDefault();
            str = "insLogOut";
        }
        bus.post(str);
        fragment.adapter.removeAccount(this.accountName);
        // The push token is removed only once neither Facebook nor Instagram still holds an access
        // token.
        if (!fragment.facebookApp.hasAccessToken() && !fragment.instagramApp.hasAccessToken()) {
            fragment.removePushToken();
        }
        fragment.refreshView();
    }
}

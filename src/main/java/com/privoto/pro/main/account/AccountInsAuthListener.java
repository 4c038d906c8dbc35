/*
 * Relays Instagram sign-in results for the account screen. Verification triggers a login-coin
 * request and an "insLoginVerify" event. Success posts "getInsUserFollowers" then
 * "insLoginSuccess" and logs an analytics event, and failure shows the message as a short toast.
 * Other screens learn of results only through these string events on the default EventBus.
 */
package com.privoto.pro.main.account;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.privoto.pro.data.Repository;
import com.privoto.pro.ins.InstagramApp;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class AccountInsAuthListener implements InstagramApp.OAuthAuthenticationListener {
    final AccountFragment fragment;

    AccountInsAuthListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVerify() {
        // The observer keeps this listener; on success it toasts the returned text and posts
        // "coinChanged".
        Repository.getInstacne().getLoginCoin(new LoginCoinObserver(this));
        EventBus.getDefault().post("insLoginVerify");
    }

    @Override
    public void onFail(String message) {
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(HashMap<String, String> stringStringHashMap) {
        EventBus.getDefault().post("getInsUserFollowers");
        EventBus.getDefault().post("insLoginSuccess");
        MobclickAgent.onEvent(fragment.getContext(), "account_tab_login_ins_success");
    }
}

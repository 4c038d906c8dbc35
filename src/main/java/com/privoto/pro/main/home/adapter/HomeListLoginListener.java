/*
 * OAuth listener built with a HomeListAdapter; success and verification become plain string
 * EventBus posts that carry no data, while a failure uses the adapter's activity as the toast
 * context.
 */
package com.privoto.pro.main.home.adapter;

import android.widget.Toast;

import com.privoto.pro.ins.InstagramApp;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Login results of the adapter's Instagram helper, announced on the bus like the other logins; a
 * failure is shown as a toast.
 */
class HomeListLoginListener implements InstagramApp.OAuthAuthenticationListener {
    final HomeListAdapter adapter;

    HomeListLoginListener(HomeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(HashMap<String, String> insData) {
        // insData is not forwarded; subscribers only learn that a login succeeded.
        EventBus.getDefault().post("insLoginSuccess");
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(adapter.activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerify() {
        EventBus.getDefault().post("insLoginVerify");
    }
}

/*
 * Reacts to the outcome of the Instagram sign-in that MainActivity starts from its speed button. A
 * new account and a returning account both request the login coin, show the connect overlay inside
 * layout and fetch the current account's media. They differ only in the events posted: a new
 * account also asks MainActivity to start the follower upload. A failure only shows the error text
 * in a toast.
 */
package com.privoto.pro.main;

import android.view.View;
import android.widget.Toast;

import com.privoto.pro.data.Repository;
import com.privoto.pro.ins.InsMediaUtils;
import com.privoto.pro.ins.InstagramApp;
import com.infflowshgx.nazablue.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Instagram login started from MainActivity (instagramApp3). layout is the view that holds the
 * connect progress overlay. A login requests the login coin and fetches the account's posts;
 * MediaCallback then claims the new user's free views for the first post.
 */
class InsAuthListener implements InstagramApp.OAuthAuthenticationListener {
    final MainActivity activity;
    final View layout;

    InsAuthListener(MainActivity activity, View layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onSuccess(HashMap<String, String> insData) {
        // MainActivity.events answers this by starting MyBackService with the current account,
        // which the sign-in has just made current.
        EventBus.getDefault().post("getInsUserFollowers");
        EventBus.getDefault().post("insLoginSuccess");
        Repository.getInstacne().getLoginCoin(new CoinChangedObserver(this));
        // The overlay stays up until the free-views request or the media fetch ends.
        layout.findViewById(R.id.connectProgressBarLayout).setVisibility(View.VISIBLE);
        // getCurrentInsId returns the account saveUser just made current, so the media fetched are
        // those of this sign-in.
        InsMediaUtils.getMedia(activity, activity.instagramApp3.getCurrentInsId(), new MediaCallback(this));
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * A stored account that signed in again goes the same way, announced as insLoginVerify.
     */
    @Override
    public void onVerify() {
        EventBus.getDefault().post("insLoginVerify");
        Repository.getInstacne().getLoginCoin(new CoinChangedObserver(this));
        layout.findViewById(R.id.connectProgressBarLayout).setVisibility(View.VISIBLE);
        InsMediaUtils.getMedia(activity, activity.instagramApp3.getCurrentInsId(), new MediaCallback(this));
    }
}

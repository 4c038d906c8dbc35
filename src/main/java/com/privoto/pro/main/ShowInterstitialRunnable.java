/*
 * Shows WelcomeActivity's interstitial if it has finished loading and otherwise only logs.
 * WelcomeActivity.showInterstitialAd posts this to the UI thread.
 */
package com.privoto.pro.main;

import android.util.Log;

class ShowInterstitialRunnable implements Runnable {

    final WelcomeActivity activity;

    ShowInterstitialRunnable(WelcomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}

/*
 * Google-loader counterpart of the native-ad listener. It does the same timer handoff on load and
 * also reveals countDownLayout.
 */
package com.privoto.pro.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Native-loader listener. One callback swaps the fallback timer for the visible countdown. The
 * other stops both timers and navigates unless MainActivity has already started.
 */
class WelcomeGoogleAdListener extends AdListener {

    final WelcomeActivity activity;

    WelcomeGoogleAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.fallbackTimer.cancel();

        activity.countdownTimer.start();

        // The countdown view becomes visible only after the countdown timer has started.
        activity.countDownLayout.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
        public void onAdClosed() {
            activity.countdownTimer.cancel();
            activity.fallbackTimer.cancel();
            // Prevents a second navigateNext when the main screen has already been opened another
            // way.
            if (!activity.navigatedToMain) {
                activity.navigateNext();
            }
            super.onAdClosed();
        }
}

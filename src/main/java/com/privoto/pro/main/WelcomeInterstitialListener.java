/*
 * Interstitial callbacks for WelcomeActivity. A completed load sets interstitialLoaded and, if
 * timeUp is already set, cancels the fallback timer and navigates at once. Opening or closing the
 * ad cancels both timers, so neither navigates afterwards. A failed load is only logged with its
 * error code.
 */
package com.privoto.pro.main;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class WelcomeInterstitialListener extends AdListener {

        final WelcomeActivity activity;

        WelcomeInterstitialListener(WelcomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdOpened() {
            activity.countdownTimer.cancel();
            activity.fallbackTimer.cancel();
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdLoaded() {
            activity.interstitialLoaded = true;
            if (activity.timeUp) {
                activity.fallbackTimer.cancel();
                activity.navigateNext();
            }
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
            activity.countdownTimer.cancel();
            activity.fallbackTimer.cancel();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

            Log.i("WelcomeActivity",errorCode+"");
        }
}

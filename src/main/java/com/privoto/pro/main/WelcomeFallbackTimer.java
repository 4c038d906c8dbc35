/*
 * Four-second safety timer started in WelcomeActivity.onCreate. When it finishes, it calls
 * navigateNext if timeUp is set or the package com.instagram.android is not installed, and it
 * always sets timerFinished.
 */
package com.privoto.pro.main;

import android.os.CountDownTimer;

import com.privoto.pro.util.BrowserHelper;

class WelcomeFallbackTimer extends CountDownTimer {
    final WelcomeActivity activity;

    WelcomeFallbackTimer(WelcomeActivity activity,long millisInFuture, long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        boolean installed = BrowserHelper.isAppInstalled(activity, "com.instagram.android");
        if (activity.timeUp || !installed) {
            activity.navigateNext();
        }
        activity.timerFinished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        boolean loaded = activity.interstitialLoaded;
    }
}

/*
 * Five-second countdown with 100 ms ticks, created in WelcomeActivity.onCreate, that shows whole
 * seconds left with an "S" suffix.
 */
package com.privoto.pro.main;

import android.os.CountDownTimer;

/**
 * Visible countdown started by WelcomeGoogleAdListener. It navigates on finish only when timeUp is set.
 */
class WelcomeCountdownTimer extends CountDownTimer {
    final WelcomeActivity activity;

    WelcomeCountdownTimer(WelcomeActivity activity,long millisInFuture,long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        if (activity.timeUp) {
            activity.navigateNext();
        }
        activity.timerFinished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 4950 ms left shows "4S" and the last second shows "0S".
        String time = String.valueOf((int) (millisUntilFinished / 1000));
        activity.timeTv.setText(time+"S");
    }
}

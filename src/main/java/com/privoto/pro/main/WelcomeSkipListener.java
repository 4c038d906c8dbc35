/*
 * Skip tap handler. It cancels both splash timers so that neither fires later, then navigates only
 * if timeUp is already set; otherwise the tap just stops the timers.
 */
package com.privoto.pro.main;

import android.view.View;

class WelcomeSkipListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeSkipListener(WelcomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fallbackTimer.cancel();
        activity.countdownTimer.cancel();
        if (activity.timeUp) {
            activity.navigateNext();
        }
    }
}

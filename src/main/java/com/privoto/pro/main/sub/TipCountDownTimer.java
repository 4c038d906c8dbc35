/*
 * Keeps the activity's timerText in step with a countdown, as whole seconds left followed by
 * tips[2]. When time runs out it sets zero seconds and makes the alert layout visible if it was
 * gone.
 */
package com.privoto.pro.main.sub;

import android.os.CountDownTimer;
import android.view.View;

class TipCountDownTimer extends CountDownTimer {
    final SubActivity activity;

    TipCountDownTimer(SubActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59999 ms shows as 59s.
        long sec = millisUntilFinished/1000;
        activity.timerText = sec+"s "+activity.tips[2];
    }

    @Override
    public void onFinish() {
        activity.timerText = "0s "+ activity.tips[2];
        if(activity.alertLayout.getVisibility() == View.GONE){
            activity.alertLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Counts down two minutes in ten-millisecond ticks and shrinks the activity's background view in
 * proportion to the time left. It depends on BgLayoutListener having stored the full width in
 * tipIndex and the layout params first.
 */
package com.privoto.pro.main.sub;

import android.os.CountDownTimer;

class BgWidthCountDownTimer extends CountDownTimer {
    final BgLayoutListener listener;

    BgWidthCountDownTimer(BgLayoutListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shrink the background width in step with the remaining time
        listener.activity.flashLayoutParams.width = (int) ((listener.activity.tipIndex * millisUntilFinished) / (2 * 60 * 1000));
        // Setting the params again is what makes the view lay out with the new width; e.g. a full
        // width of 1000 with 60000 ms left gives 1000*60000/120000 = 500.
        listener.activity.bgLayout.setLayoutParams(listener.activity.flashLayoutParams);
    }

    @Override
    public void onFinish() {

    }
}

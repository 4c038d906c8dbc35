/*
 * Counts down on PageStoreFragment's subscription popup. It writes the remaining whole seconds
 * into a label and dismisses subPopupWindow when time runs out.
 */
package com.privoto.pro.main.store;

import android.os.CountDownTimer;
import android.widget.TextView;

class CountdownTextTimer extends CountDownTimer {
    final PageStoreFragment fragment;
    final TextView timerLabel;
    CountdownTextTimer(PageStoreFragment fragment, long millisInFuture, long countDownInterval, TextView timerLabel) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.timerLabel = timerLabel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4,999 ms left shows 4s.
        timerLabel.setText(String.valueOf(millisUntilFinished/1000) + "s");
    }

    @Override
    public void onFinish() {
        fragment.subPopupWindow.dismiss();
    }
}

package com.privoto.pro.main.store;

import android.os.CountDownTimer;

import com.syridex.common.util.ToastUtil;
import com.infflowshgx.nazablue.R;

/**
 * Counts down while the interstitial loads. Only onFinish does any work.
 */
class LotteryCountDownTimer extends CountDownTimer {
    final LotteryActivity activity;

    LotteryCountDownTimer(LotteryActivity lotteryActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = lotteryActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // isAdPending is set by LotteryInterstitialAdListener.onAdLoaded. If no ad has loaded when the
        // countdown ends, the user gets a toast.
        if (!activity.isAdPending) {
            ToastUtil.showLongCenter(activity.getString(R.string.ad_not_load));
        }
    }
}

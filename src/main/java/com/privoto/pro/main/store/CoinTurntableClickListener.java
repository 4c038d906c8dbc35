/*
 * Starts a coin-paid spin on tap: records the turntable type and prepares the lottery ad loader
 * before the wheel starts.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.privoto.pro.MyApplication;

class CoinTurntableClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    CoinTurntableClickListener(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.turntableType = "coin";
        MyApplication.initLotteryAdLoader();
        if (this.activity.lotteryType != null) {
            // Both buttons stay disabled until LotteryStopListener re-enables them, so a second
            // spin cannot start mid-animation.
            this.activity.btnFreeTurnTable.setClickable(false);
            this.activity.btnGoTurntable.setClickable(false);
            this.activity.lotteryView.startLottery();
        }
    }
}

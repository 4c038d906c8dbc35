/*
 * Runs when the wheel stops: re-enables both spin buttons disabled at spin start, asks the
 * settings view model to refresh, and shows an ad dialog with the spin's result message and the
 * loaded lottery native ad.
 */
package com.privoto.pro.main.store;

import com.privoto.pro.MyApplication;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.widget.LotteryView;

class LotteryStopListener implements LotteryView.OnLotteryFinishListener {
    final LotteryActivity activity;

    LotteryStopListener(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void onLotteryFinished(int i) {
        this.activity.btnGoTurntable.setClickable(true);
        this.activity.btnFreeTurnTable.setClickable(true);
        this.activity.appSettingViewModel.refreshAppSetting();
        AdDialogs.showFbAdDialog(
                this.activity,
                this.activity.pendingMessage,
                "OK",
                MyApplication.getLotteryNativeAd()
        );
    }
}

/*
 * Runs the same success steps as LotteryGooglePayObserver for a paid spin: hide the progress
 * layout, set isSettingsPending, set lotteryType to "iap", then start the spin.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Handles the response of the paid spin request for LotteryActivity.
 */
class LotteryWalletPayObserver extends Observer<BaseBean<String>> {
    final LotteryActivity activity;

    LotteryWalletPayObserver(LotteryActivity lotteryActivity) {
        super();
        activity = lotteryActivity;
    }

    @Override
    public void OnCompleted() {
        activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnSuccess(BaseBean<String> responseBaseBean) {
        // The progress layout is hidden here and in OnCompleted, so it goes away whichever of the
        // two fires.
        activity.progressBarLayout.setVisibility(View.GONE);
        // Both fields are set before startIapSpin, so they are already in place when it runs.
        activity.isSettingsPending = true;
        activity.lotteryType = "iap";
        activity.startIapSpin();
    }

    @Override
    public void OnFail(String error) {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }
}

/*
 * Handles the server's answer to a store purchase of a spin on LotteryActivity. Success hides the
 * progress layout, sets isSettingsPending and lotteryType, and then starts the paid spin.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

/**
 * On success switches the activity to an "iap" spin. Failure leaves its state untouched, and only
 * OnCompleted hides the progress bar then.
 */
class LotteryGooglePayObserver extends Observer<BaseBean<String>> {

    final LotteryActivity activity;

    LotteryGooglePayObserver(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCompleted() {
        activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String message) {
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        // The layout is hidden here as well as in OnCompleted, so success hides it even before
        // completion arrives.
        activity.progressBarLayout.setVisibility(View.GONE);
        // These flags are set before startIapSpin, so they are already in place when it runs.
        activity.isSettingsPending = true;
        activity.lotteryType = "iap";
        activity.startIapSpin();
    }
}

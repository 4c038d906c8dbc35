/*
 * Handles the server's answer to a free spin requested after an interstitial ad closes, acting on
 * the LotteryActivity reached through the ad listener. Success starts the wheel only when a
 * lottery type is set. Failure may show a dialog and makes the free-turn button clickable again.
 */
package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.util.AdDialogs;

import io.reactivex.disposables.Disposable;

class FreeTurnObserver extends Observer<BaseBean<String>> {
    final LotteryInterstitialAdListener holder;
    
    FreeTurnObserver(LotteryInterstitialAdListener holder) {
        this.holder = holder;
    }

    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        // Both turntable buttons are made unclickable before the spin starts, so neither can start
        // a second spin meanwhile.
        if (holder.activity.lotteryType != null) {
            holder.activity.btnFreeTurnTable.setClickable(false);
            holder.activity.btnGoTurntable.setClickable(false);

            holder.activity.lotteryView.startLottery();

        }
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
        // A dialog is shown only while the activity has window focus. The free-turn button is made
        // clickable again either way.
        if (holder.activity.hasWindowFocus())
            AdDialogs.showSimpleDialog(holder.activity, msg, "OK");
        // Only the free-turn button is re-enabled; btnGoTurntable keeps whatever state it had.
        holder.activity.btnFreeTurnTable.setClickable(true);
    }
}

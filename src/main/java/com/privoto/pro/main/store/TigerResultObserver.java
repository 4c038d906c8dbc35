/*
 * Handles a slot spin result for TigerActivity. It hides the progress bar. When at least one
 * result is present, it updates the free-spin count, deducts the stake if none are left, then
 * passes the response to distributeResults and stopReels.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.TigerRes;

import io.reactivex.disposables.Disposable;

class TigerResultObserver extends Observer<TigerRes> {
    final TigerActivity activity;
    TigerResultObserver(TigerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(TigerRes res) {
        this.activity.progressBar.setVisibility(View.GONE);
        if (res != null && res.getData() != null && res.getData().getResults() != null && res.getData().getResults().size() > 0) {

            activity.freeSpinCount = res.getData().getFreeTimes();
            // With no free spins left, the stake leaves the shown balance. For example, coinBet 10
            // and lineCount 5 lower userCoins by 50; a non-zero free count leaves the balance
            // unchanged.
            if (activity.freeSpinCount == 0) {
                activity.userCoins -= activity.coinBet * activity.lineCount;
                activity.userCoinNumTotal.setText(String.valueOf(activity.userCoins));
            }


            activity.distributeResults(res);
            activity.stopReels(res);
        }

    }

    @Override
    public void OnCompleted() {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
        activity.progressBar.setVisibility(View.GONE);
    }
}

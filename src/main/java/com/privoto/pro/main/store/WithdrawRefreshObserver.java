/*
 * Callback for the first page of withdrawal records in WithdrawRecordActivity. It replaces the
 * adapter contents, toggles tvEmpty and ends the refreshing state of swipeToLoadLayout.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.Withdraw;

import io.reactivex.disposables.Disposable;

/**
 * Replaces the listed records with the first page; the empty label shows when it holds none.
 */
class WithdrawRefreshObserver extends Observer<Withdraw> {
    final WithdrawRecordActivity activity;

    WithdrawRefreshObserver(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(Withdraw withdraw) {
        // The list is passed as is, null included, so setItems decides what a null list means.
        activity.adapter.setItems(withdraw.getData());
        // The null test runs first, so size() is never called on null. For example, no list or 0
        // records shows tvEmpty, and 3 records hide it.
        activity.tvEmpty.setVisibility(withdraw.getData() == null || withdraw.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnFail(String message) {

    }

    @Override
    public void OnCompleted() {
        // Stops the spinner that onRefresh started.
        activity.swipeToLoadLayout.setRefreshing(false);
    }
}

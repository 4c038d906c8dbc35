/*
 * Callback for a later page of withdrawal records in WithdrawRecordActivity. It feeds the page
 * into the activity's adapter and then ends the load-more state of swipeToLoadLayout.
 */
package com.privoto.pro.main.store;

import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.Withdraw;

import io.reactivex.disposables.Disposable;

/**
 * Appends a further page of records to the list.
 */
class WithdrawLoadMoreObserver extends Observer<Withdraw> {
    final WithdrawRecordActivity activity;

    WithdrawLoadMoreObserver(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(Withdraw withdraw) {
        // A null list is skipped, so the current items stay; an empty list still goes to addItems,
        // which then receives zero items.
        if (withdraw.getData() != null) {
            activity.adapter.addItems(withdraw.getData());
        }
    }

    @Override
    public void OnFail(String message) {

    }

    @Override
    public void OnCompleted() {
        // Stops the spinner that onLoadMore started.
        activity.swipeToLoadLayout.setLoadingMore(false);
    }
}

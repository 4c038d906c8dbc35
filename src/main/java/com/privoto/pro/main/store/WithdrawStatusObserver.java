/*
 * Callback for a withdrawal request in WithdrawRecordActivity. Both outcomes end in the same
 * showMessagePopup call, one with the response data and one with the failure text.
 */
package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Shows the server's answer to a withdrawal request, success or failure, in the message popup;
 * closing that popup reloads the records.
 */
class WithdrawStatusObserver extends Observer<BaseBean<String>> {
    final WithdrawRecordActivity activity;

    WithdrawStatusObserver(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        // The text shown is the data field of the response, so the server supplies the exact
        // wording.
        activity.showMessagePopup(bean.getData());
    }

    @Override
    public void OnFail(String message) {
        // The failure string from the Observer base class goes straight into the same popup, with
        // no prefix.
        activity.showMessagePopup(message);
    }

    @Override
    public void OnCompleted() {

    }
}

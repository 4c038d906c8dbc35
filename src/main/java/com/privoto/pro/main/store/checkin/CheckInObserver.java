/*
 * Turns the outcome of a check-in request into a value on the view model's checkInResult: the
 * response data on success, or the failure message on failure. Observers therefore get a single
 * string either way and cannot tell the two cases apart by type.
 */
package com.privoto.pro.main.store.checkin;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

class CheckInObserver extends Observer<BaseBean<String>> {

    final CheckInViewModel viewModel;

    CheckInObserver(CheckInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void OnFail(String message) {
        viewModel.checkInResult.setValue(message);
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        viewModel.checkInResult.setValue(bean.getData());
    }
}

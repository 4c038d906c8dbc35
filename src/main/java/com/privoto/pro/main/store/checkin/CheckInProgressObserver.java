/*
 * Delivers the check-in progress response to the view model's progressResult: the response data on
 * success, and null on failure. Observers of progressResult must therefore treat null as a failed
 * load. setValue requires these callbacks to run on the main thread.
 */
package com.privoto.pro.main.store.checkin;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.CheckInProgress;

class CheckInProgressObserver extends Observer<BaseBean<CheckInProgress>> {

    final CheckInViewModel viewModel;

    CheckInProgressObserver(CheckInViewModel viewModel) {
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
        viewModel.progressResult.setValue(null);
    }

    @Override
    public void OnSuccess(BaseBean<CheckInProgress> bean) {
        viewModel.progressResult.setValue(bean.getData());
    }
}

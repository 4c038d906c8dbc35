/*
 * Passes the turntable state from a successful response into the view model's stateLiveData.
 * Failure and completion do nothing, so a failed load leaves any earlier value in place and
 * observers are not notified.
 */
package com.privoto.pro.main.store.checkin;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.TurnTableState;

class TurnTableObserver extends Observer<BaseBean<TurnTableState>> {

    final TurnTableViewModel viewModel;

    TurnTableObserver(TurnTableViewModel viewModel) {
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
    }

    @Override
    public void OnSuccess(BaseBean<TurnTableState> bean) {

        viewModel.stateLiveData.setValue(bean.getData());
    }
}

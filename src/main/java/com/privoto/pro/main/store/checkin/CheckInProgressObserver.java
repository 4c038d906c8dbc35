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
    public void OnDisposable(d.a.b.b_2 disposable) {

    }

    @Override
    public void OnFail(String message) {
        // On failure null is passed on, so observers of loadCheckInProgress must handle a null
        // CheckInProgress.
        viewModel.progressResult.a(null);
    }

    @Override
    public void OnSuccess(BaseBean<CheckInProgress> bean) {
        viewModel.progressResult.a(bean.getData());
    }
}

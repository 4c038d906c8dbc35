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
    public void OnDisposable(d.a.b.b_2 disposable) {

    }

    /**
     * The failure message goes into the same checkInResult as success data, so observers cannot
     * tell the two apart by type.
     */
    @Override
    public void OnFail(String message) {
        viewModel.checkInResult.a(message);
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        viewModel.checkInResult.a(bean.getData());
    }
}

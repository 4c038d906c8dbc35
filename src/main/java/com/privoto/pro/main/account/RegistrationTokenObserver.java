/*
 * Observer for the push registration token upload started in FbAuthListener.onLoginSuccess; all
 * four callbacks are empty, so neither success nor failure of the upload is reported.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class RegistrationTokenObserver extends Observer<BaseBean<String>> {
    final FbAuthListener owner;

    RegistrationTokenObserver(FbAuthListener fbAuthListener) {
        this.owner = fbAuthListener;
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
    }

    @Override
    public void OnFail(String message) {
    }

    @Override // com.syridex.common.net.Observer
    public void OnCompleted() {
    }

    @Override // com.syridex.common.net.Observer
    public void OnDisposable(Disposable disposable) {
    }
}

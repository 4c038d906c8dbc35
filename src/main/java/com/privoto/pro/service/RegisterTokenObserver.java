/*
 * Receives the result of registering a new messaging token from MyFirebaseMessagingService. Every
 * callback is empty, so the outcome is discarded and failures are not retried.
 */
package com.privoto.pro.service;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

class RegisterTokenObserver extends Observer<BaseBean<String>> {
    final MyFirebaseMessagingService service;

    RegisterTokenObserver(MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void OnSuccess(BaseBean<String> value) {

    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnFail(String msg) {

    }

    @Override
    public void OnDisposable(io.reactivex.disposables.Disposable disposable) {

    }
}

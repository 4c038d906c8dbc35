/*
 * Receives the server's reply to a registration-token upload. Every callback is empty, so success,
 * failure, completion and disposal all have no effect.
 */
package com.privoto.pro.main;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class RegistrationTokenObserver extends Observer<BaseBean<String>> {
    final FirebaseTokenListener owner;

    RegistrationTokenObserver(FirebaseTokenListener owner) {
        this.owner = owner;
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
    }

    @Override
    public void OnFail(String expt) {
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable d) {
    }
}

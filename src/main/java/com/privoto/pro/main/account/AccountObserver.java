/*
 * Network observer for calls on behalf of AccountFragment whose reply is a BaseBean of String; all
 * four callbacks have empty bodies, so neither the reply nor a failure changes the fragment.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class AccountObserver extends Observer<BaseBean<String>> {

    final AccountFragment fragment;

    AccountObserver(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> baseBean) {
    }

    @Override
    public void OnFail(String message) {
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }
}

/*
 * Observer for a network call that returns a BaseBean<String>. On success it posts the string
 * event "coinChanged" on the default EventBus. Failure, completion and disposal callbacks do
 * nothing.
 */
package com.privoto.pro.main;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CoinChangedObserver extends Observer<BaseBean<String>> {

    final InsAuthListener owner;

    CoinChangedObserver(final InsAuthListener owner) {
        this.owner = owner;
    }

    @Override
    public void OnSuccess(final BaseBean<String> bean) {
        // The bean's contents are not examined; any subscriber for String events on the default
        // bus receives this.
        EventBus.getDefault().post("coinChanged");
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

/*
 * Observes a request for PageStoreFragment whose body is a string BaseBean. Completion and
 * disposal do nothing.
 */
package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

/**
 * A success is only logged to MobclickAgent. A failure reruns handleGooglePayCallback, at most once.
 */
class SubscriptionRetryObserver extends Observer<BaseBean<String>> {
    final PageStoreFragment fragment;
    SubscriptionRetryObserver(PageStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> res) {
        MobclickAgent.onEvent(fragment.getContext(), "subscription_success");
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
        // retryCount is a fragment field that SubscriptionStatusObserver also reads and raises, so
        // both observers share one retry. From 0 it becomes 1 and calls handleGooglePayCallback;
        // any later failure finds 1 and stops.
        if (fragment.retryCount < 1){
            fragment.retryCount++;
            fragment.handleGooglePayCallback();
        }

    }
}

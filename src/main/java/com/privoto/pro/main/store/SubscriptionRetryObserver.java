package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import d.a.b.b_2;

/**
 * A success is only passed on to b_2.a. A failure reruns handleGooglePayCallback, at most once.
 */
class SubscriptionRetryObserver extends Observer<BaseBean<String>> {
    final PageStoreFragment fragment;
    SubscriptionRetryObserver(PageStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> res) {
        c.i.a.b_2.a(fragment.i(), "subscription_success");
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(b_2 d) {

    }

    @Override
    public void OnFail(String msg) {
        // retryCount is only incremented here and never reset, so a second failure is dropped
        // silently.
        if (fragment.retryCount < 1){
            fragment.retryCount++;
            fragment.handleGooglePayCallback();
        }

    }
}

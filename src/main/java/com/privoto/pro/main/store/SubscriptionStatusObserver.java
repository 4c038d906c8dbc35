/*
 * Reports a subscription request for PageStoreFragment. A success logs subscription_success to
 * Umeng analytics. A failure retries through the fragment's handleGooglePayCallback, but only
 * while retryCount is below 1.
 */
package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class SubscriptionStatusObserver extends Observer<BaseBean<String>> {
    final PageStoreFragment fragment;
    SubscriptionStatusObserver(PageStoreFragment fragment) {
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
        // The counter is raised before the retry call, so if that retry fails too, this check sees
        // 1 and stops.
        if (fragment.retryCount < 1){
            fragment.retryCount++;
            fragment.handleGooglePayCallback();
        }

    }
}

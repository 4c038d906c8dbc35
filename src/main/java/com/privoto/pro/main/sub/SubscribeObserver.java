/*
 * Handles the result of the activity's payment callback request. On success it hides the alert
 * layout, shows the success layout, sets the app-wide analyticsEnabled flag to false and logs a
 * subscription_success event. On failure it may resend the request once.
 */
package com.privoto.pro.main.sub;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.MyApplication;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

class SubscribeObserver extends Observer<BaseBean<String>> {
    final SubActivity activity;

    SubscribeObserver(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(BaseBean<String> result) {
        activity.alertLayout.setVisibility(View.GONE);
        activity.successLayout.setVisibility(View.VISIBLE);
        MyApplication.analyticsEnabled = false;
        MobclickAgent.onEvent(activity, "subscription_success");
    }

    @Override
    public void OnFail(String errMsg) {
        // Retry once
        if (activity.payState < 1) {
            // payState counts retries: starting from 0 it becomes 1 before the resend, so a second
            // failure ends here. The error message is not used.
            activity.payState++;
            activity.sendPaymentCallback();
        }
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }
}

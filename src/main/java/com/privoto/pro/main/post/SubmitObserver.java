/*
 * Receives the result of CustomOrderActivity's submission. Success shows a tip whose confirm
 * button finishes the activity through DialogDismissListener. Failure shows a try-again tip, and
 * completion empties the email and content fields.
 */
package com.privoto.pro.main.post;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.util.AdDialogs;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class SubmitObserver extends Observer<BaseBean<String>> {
    final CustomOrderActivity activity;

    SubmitObserver(CustomOrderActivity customOrderActivity) {
        activity = customOrderActivity;
    }

    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        // DialogDismissListener keeps this observer so that it can reach the activity when the
        // user confirms.
        AdDialogs.showTipWithCallback(activity, activity.getResources().getString(R.string.submit_success), activity.getResources().getString(R.string.ok), new DialogDismissListener(this));
    }

    @Override
    public void OnFail(String s) {
        AdDialogs.showTipDialog(activity, activity.getResources().getString(R.string.try_again), activity.getResources().getString(R.string.ok));
    }

    @Override
    public void OnCompleted() {
        activity.email.setText("");
        activity.content.setText("");

    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }
}

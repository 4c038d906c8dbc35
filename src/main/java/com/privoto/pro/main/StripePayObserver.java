package com.privoto.pro.main;

import android.text.TextUtils;
import android.view.View;

import c.a.a.l;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

/**
 * Handles the server's reply after payment. It shows a non-cancelable dialog that finishes the
 * activity however the dialog is closed.
 */
class StripePayObserver extends Observer<BaseBean<String>> {
    final StripePayActivity activity;
    StripePayObserver(StripePayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<String> t) {
        activity.paymentPending = true;
        activity.progressBarLayout.setVisibility(View.GONE);
        l dl;
        // Offers whose id contains "iap.coin" get fixed strings and result 1007. All other offers
        // get result 1015 and the server's text as the message.
        if (activity.offerId.contains("iap.coin")) {

            activity.setResult(1007);

            l.a_2 dlBuilder = new l.a_2(activity);
            dlBuilder.c(activity.getString(R.string.pay_s_1));
            dlBuilder.a(activity.getString(R.string.pay_s_2));
            dlBuilder.b(activity.getString(R.string.ok));
            dlBuilder.d((dialog, which) -> {
                activity.finish();
            });
            dlBuilder.a((dialog, which) -> {
                activity.finish();
            });
            dlBuilder.b(false);
            dl = dlBuilder.a();
        }else {
            activity.setResult(1015);

            // With no server text, result 1015 is still set, but no dialog appears and the
            // activity stays open.
            if (TextUtils.isEmpty(t.getData())) {
                return;
            }

            l.a_2 dlBuilder = new l.a_2(activity);
            dlBuilder.c(activity.getString(R.string.pay_s_1));
            dlBuilder.a(t.getData());
            dlBuilder.b(activity.getString(R.string.ok));
            dlBuilder.d((dialog, which) -> {
                activity.finish();
            });
            dlBuilder.a((dialog, which) -> {
                activity.finish();
            });
            dlBuilder.b((dialog, which) -> {
                activity.finish();
            });
            dlBuilder.c((dialog, which) -> {
                activity.finish();
            });
            dlBuilder.a((dialog) -> {
                activity.finish();
            });
            dlBuilder.b(false);
            // Only this dialog is kept on the activity. The coin dialog is held only in the local
            // variable.
            activity.loader = dlBuilder.a();
            dl = activity.loader;
        }
        dl.show();
    }

    @Override
    public void OnFail(String errorMessage) {
        // The first failure retries the callback once and raises pendingState to 1. A later
        // failure shows the error and sets result 1012.
        if (activity.pendingState == 0) {
            activity.requestPaymentCallback();
            activity.pendingState++;
        } else {
            ToastUtil.show(errorMessage);
            activity.paymentPending = false;
            activity.setResult(1012);
        }
    }

    @Override
    public void OnCompleted() {
        activity.progressBarLayout.setVisibility(View.GONE);
    }
}

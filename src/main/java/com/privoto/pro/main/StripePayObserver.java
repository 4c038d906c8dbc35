/*
 * Receives the server's reply to a Stripe payment request and drives what the StripePayActivity
 * shows next. On success it marks the payment pending and hides the overlay. It then sets a result
 * code and shows a non-cancelable dialog whose OK button finishes the activity; the dialog shape
 * depends on whether offerId contains "iap.coin". The first failure, while pendingState is 0,
 * calls requestPaymentCallback again. A later failure shows the error and sets the failure result
 * code.
 */
package com.privoto.pro.main;

import android.text.TextUtils;
import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.infflowshgx.nazablue.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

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
        // If the activity is already finishing, it returns before touching any state, so no dialog
        // is shown on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.paymentPending = true;
        activity.progressBarLayout.setVisibility(View.GONE);
        MaterialDialog dl;
        // Offers containing "iap.coin" get a fixed message and result code 1007. All other offers
        // get result code 1015 and the server's own message text.
        if (activity.offerId.contains("iap.coin")) {

            // The result code is set before the dialog, so the caller receives it whether the user
            // taps OK or the activity ends another way.
            activity.setResult(1007);

            dl = new MaterialDialog(activity, ModalDialog.INSTANCE);
            dl.title(null, activity.getString(R.string.pay_s_1));
            dl.message(null, activity.getString(R.string.pay_s_2), null);
            dl.positiveButton(null, activity.getString(R.string.ok), dialog -> {
                activity.finish();
                return Unit.INSTANCE;
            });
            // With cancelable off, back and outside taps are ignored, and OK is the only way out
            // of this dialog.
            dl.cancelable(false);
        }else {
            activity.setResult(1015);

            // An empty message means no dialog is shown and the activity stays open. The overlay
            // is already hidden and result 1015 is already set.
            if (TextUtils.isEmpty(t.getData())) {
                return;
            }

            // The dialog is stored on the activity as loader, so the activity can reach it later.
            activity.loader = new MaterialDialog(activity, ModalDialog.INSTANCE);
            dl = activity.loader;
            dl.title(null, activity.getString(R.string.pay_s_1));
            dl.message(null, t.getData(), null);
            dl.positiveButton(null, activity.getString(R.string.ok), dialog -> {
                activity.finish();
                return Unit.INSTANCE;
            });
            // Closing the dialog in any way finishes the activity, in addition to the OK button's
            // finish.
            DialogCallbackExtKt.onDismiss(dl, dialog -> {
                activity.finish();
                return Unit.INSTANCE;
            });
            dl.cancelable(false);
        }
        dl.show();
    }

    @Override
    public void OnFail(String errorMessage) {
        // pendingState counts retries. At 0, the failure triggers one more requestPaymentCallback
        // and moves pendingState to 1. Any later failure shows the message, clears paymentPending,
        // and sets result 1012.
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
        // Hides the overlay in any case, including when OnSuccess returned early because the
        // activity was finishing.
        activity.progressBarLayout.setVisibility(View.GONE);
    }
}

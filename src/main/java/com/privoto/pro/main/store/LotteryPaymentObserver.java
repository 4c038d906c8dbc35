/*
 * Handles the payment response for a lottery purchase. On success it hides LotteryActivity's
 * progress overlay and starts StripePayActivity with the returned client secret and payment id
 * plus this observer's offer id. Completion and failure only hide the overlay.
 */
package com.privoto.pro.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.PaymentRes;
import com.privoto.pro.main.StripePayActivity;

import io.reactivex.disposables.Disposable;

class LotteryPaymentObserver extends Observer<PaymentRes>{
    final LotteryActivity activity;
    final String offerId;
    LotteryPaymentObserver(LotteryActivity activity, String offerId) {
        this.activity = activity;
        this.offerId = offerId;
    }

    @Override
    public void OnSuccess(PaymentRes res) {
        activity.progressBarLayout.setVisibility(View.GONE);

        Intent intent = new Intent(activity, StripePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("clientSecret", res.getData().getClientSecret());
        bundle.putString("id", res.getData().getId());
        bundle.putString("offerId", offerId);
        intent.putExtras(bundle);
        // The same bundle is put into the intent as extras and also passed as the options
        // argument. The result returns to LotteryActivity with request code 1006.
        activity.startActivityForResult(intent, 1006, bundle);

    }

    @Override
    public void OnCompleted() {
        activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
        activity.progressBarLayout.setVisibility(View.GONE);
    }
}

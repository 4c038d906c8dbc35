package com.privoto.pro.main;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.syridex.common.util.ToastUtil;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

/**
 * Receives Stripe's PaymentIntentResult after a payment confirmation. Only the Succeeded status
 * keeps the progress overlay visible and calls requestPaymentCallback on the activity;
 * paymentPending is left as it is then. Each other status, an unknown status, or an error hides
 * the overlay, clears paymentPending and sets result code 1012.
 */
class StripePaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
    final StripePayActivity activity;
    StripePaymentResultCallback(StripePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PaymentIntentResult result) {
        final PaymentIntent paymentIntent = result.getIntent();
        // The result's intent and its status are read with no null check.
        final PaymentIntent.Status status = paymentIntent.getStatus();
        // Canceled, Processing, RequiresAction, RequiresCapture, RequiresConfirmation and
        // RequiresPaymentMethod each run the same three steps. A change to the failure handling
        // therefore has to be made in every branch, including the final else.
        if (status == StripeIntent.Status.Canceled) {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        } else if (status == StripeIntent.Status.Processing) {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        } else if (status == StripeIntent.Status.RequiresAction) {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        } else if (status == StripeIntent.Status.RequiresCapture) {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        } else if (status == StripeIntent.Status.RequiresConfirmation) {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        } else if (status == StripeIntent.Status.Succeeded) {
            // Payment completed successfully
            activity.progressBarLayout.setVisibility(VISIBLE);
            activity.requestPaymentCallback();
        } else {
            activity.progressBarLayout.setVisibility(GONE);
            activity.paymentPending = false;
            activity.setResult(1012);
        }
    }

    @Override
    public void onError(Exception e) {
        // The exception's message is shown as is and may be null. The same failure steps then run
        // as for an unsuccessful status.
        ToastUtil.show(e.getMessage());
        activity.progressBarLayout.setVisibility(GONE);
        activity.paymentPending = false;
        activity.setResult(1012);
    }
}

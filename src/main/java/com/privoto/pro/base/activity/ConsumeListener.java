/*
 * Receives the result of consuming one non-subscription purchase. Only on response code 0 does it
 * pass the token, order id, original JSON and signature to the activity's setPurchaseResult with
 * result code 0.
 */
package com.privoto.pro.base.activity;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

class ConsumeListener implements ConsumeResponseListener {
    final BaseActivity activity;
    final Purchase purchase;

    ConsumeListener(BaseActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Consumption succeeded: hand the purchase data to the activity.
        if (billingResult != null && billingResult.getResponseCode() == 0) {
            Intent intent = new Intent();

            // The token comes from the callback argument, while the other extras come from the
            // purchase captured at construction.
            intent.putExtra("purchaseToken", purchaseToken);

            intent.putExtra("orderId", purchase.getOrderId());

            intent.putExtra("originalJson", purchase.getOriginalJson());

            intent.putExtra("signature", purchase.getSignature());
            activity.setPurchaseResult(0, intent);
        }
    }
}

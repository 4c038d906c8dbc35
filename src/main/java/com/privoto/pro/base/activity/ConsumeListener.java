package com.privoto.pro.base.activity;

import android.content.Intent;

import com.android.billingclient.api.G;
import com.android.billingclient.api.K;
import com.android.billingclient.api.L;

/**
 * Keeps the purchase so its order id, JSON and signature can be sent after consumption succeeds.
 */
class ConsumeListener implements K {
    final BaseActivity activity;
    final L purchase;

    ConsumeListener(BaseActivity activity, L purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void a(G billingResult, String purchaseToken) {
        // Consumption succeeded: hand the purchase data to the activity.
        if (billingResult != null && billingResult.a() == 0) {
            Intent intent = new Intent();

            intent.putExtra("purchaseToken", purchaseToken);

            intent.putExtra("orderId", purchase.a());

            intent.putExtra("originalJson", purchase.b());

            intent.putExtra("signature", purchase.e());
            activity.setPurchaseResult(0, intent);
        }
    }
}

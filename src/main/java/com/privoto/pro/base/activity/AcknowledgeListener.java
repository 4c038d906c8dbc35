/*
 * Receives the Play Billing acknowledgement result for one purchase. Only on success (response
 * code 0) does it pack the purchase's original JSON and signature into an Intent and pass it to
 * the owning activity's setPurchaseResult with result code 0. BaseActivity creates one per
 * purchase in handlePurchase, and it is used for subscription offers.
 */
package com.privoto.pro.base.activity;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final BaseActivity activity;
    final Purchase purchase;

    AcknowledgeListener(BaseActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Acknowledgement succeeded: hand the purchase data to the activity.
        if (billingResult != null && billingResult.getResponseCode() == 0) {
            Log.e(" acknowledgePurchase", purchase.getOriginalJson());
            Intent intent = new Intent();
            intent.putExtra("originalJson", purchase.getOriginalJson());
            intent.putExtra("signature", purchase.getSignature());
            activity.setPurchaseResult(0, intent);
        }
    }
}

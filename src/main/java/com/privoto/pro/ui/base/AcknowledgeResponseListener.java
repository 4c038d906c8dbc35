/*
 * Callback for a subscription acknowledgement started by BaseFragment.handlePurchase. It holds the
 * purchase and offer type so that, once the acknowledgement succeeds, it can send the purchase's
 * original JSON, signature and offer type to the fragment's onPayResult with result code 0.
 */
package com.privoto.pro.ui.base;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {
    final BaseFragment fragment;
    final Purchase purchase;
    final String offerType;

    AcknowledgeResponseListener(BaseFragment fragment, Purchase purchase, String offerType) {
        this.fragment = fragment;
        this.purchase = purchase;
        this.offerType = offerType;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A null result is ignored in the same way as a failed one.
        if (billingResult != null) {
            // Only a successful acknowledgement reaches onPayResult. Failures produce no
            // callback.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.e(" acknowledgePurchase", purchase.getOriginalJson());
                Intent intent = new Intent();
                // These extra keys are the ones onPayResult receives. Unlike the consume path, no
                // purchaseToken extra is added here.
                intent.putExtra("originalJson", purchase.getOriginalJson());
                intent.putExtra("signature", purchase.getSignature());
                intent.putExtra("offerType", offerType);
                fragment.onPayResult(0, intent);
            }
        }
    }
}

/*
 * Callback for consuming a one-time purchase, started by BaseFragment.handlePurchase. When
 * consumption succeeds, it sends the returned token as purchaseToken, together with the original
 * JSON, signature and offer type, to the fragment's onPayResult with result code 0.
 */
package com.privoto.pro.ui.base;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

class ConsumeResultListener implements ConsumeResponseListener {
    final BaseFragment fragment;
    final Purchase purchase;
    final String offerType;

    ConsumeResultListener(BaseFragment fragment, Purchase purchase, String offerType) {
        this.fragment = fragment;
        this.purchase = purchase;
        this.offerType = offerType;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        // A null result is ignored in the same way as a failed one.
        if (billingResult != null) {
            // Only a successful consume reaches onPayResult. Failures are dropped without a
            // callback.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Intent intent = new Intent();
                intent.putExtra("purchaseToken", outToken);
                intent.putExtra("originalJson", purchase.getOriginalJson());
                intent.putExtra("signature", purchase.getSignature());
                intent.putExtra("offerType", offerType);
                fragment.onPayResult(0, intent);
            }
        }
    }
}

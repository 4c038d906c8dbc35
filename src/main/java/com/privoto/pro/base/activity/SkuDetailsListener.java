/*
 * Takes the sku details returned by the query and opens the purchase screen for the requested sku
 * on the activity's billing client. When several entries match the sku, the last one wins. A null
 * or empty list, or no match, ends the flow without launching anything. Purchase outcomes then
 * arrive through PurchaseUpdateListener.
 */
package com.privoto.pro.base.activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final BillingStateListener billingListener;

    SkuDetailsListener(BillingStateListener billingListener) {
        this.billingListener = billingListener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList){
        // Process the result.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            SkuDetails skuDetail = null;
            for (SkuDetails detail : skuDetailsList) {
                if (billingListener.sku.equals(detail.getSku())) {
                    skuDetail = detail;
                }
            }
            if (skuDetail != null) {
                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setSkuDetails(skuDetail);
                BillingFlowParams billingFlowParams = flowBuilder.build();

                // Uses the activity's current client, which is the one built by the most recent
                // connectBilling call.
                BillingResult responseCode = billingListener.activity.billingClient.launchBillingFlow(billingListener.activity, billingFlowParams);
                if (responseCode != null) {
                    responseCode.getResponseCode();
                }
            }
        }
    }
}

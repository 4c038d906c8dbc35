/*
 * Last step before the purchase screen. From the returned details it picks the entry whose SKU
 * matches the requested one and launches the billing flow on the fragment's activity. A null or
 * empty list, or no match, ends the chain silently, with no callback to the fragment.
 */
package com.privoto.pro.ui.base;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuQueryListener implements SkuDetailsResponseListener {
    final BillingSetupListener setupListener;

    SkuQueryListener(BillingSetupListener setupListener) {
        this.setupListener = setupListener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            SkuDetails details = null;
            // If several entries match, the last one is used.
            for (SkuDetails detail : skuDetailsList) {
                if (setupListener.sku.equals(detail.getSku())) {
                    details = detail;
                }
            }
            if (details != null) {
                BillingFlowParams.Builder builder =  BillingFlowParams.newBuilder();
                builder.setSkuDetails(details);
                BillingFlowParams params = builder.build();
                // The purchase outcome arrives later through the PurchaseUpdateListener set on
                // this client, not through this return value.
                BillingResult responseCode = setupListener.fragment.billingClient.launchBillingFlow(setupListener.fragment.getActivity(), params);
                if (responseCode != null) {
                    responseCode.getResponseCode();

                }
            }
        }
    }
}

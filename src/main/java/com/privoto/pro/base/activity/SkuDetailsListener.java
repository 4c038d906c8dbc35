package com.privoto.pro.base.activity;

import com.android.billingclient.api.E;
import com.android.billingclient.api.G;
import com.android.billingclient.api.N;
import com.android.billingclient.api.Q;

import java.util.List;

/**
 * Picks the requested SKU from the query result and hands it, wrapped in flow params, to the
 * activity's billingClient.
 */
class SkuDetailsListener implements Q {
    final BillingStateListener billingListener;

    SkuDetailsListener(BillingStateListener billingListener) {
        this.billingListener = billingListener;
    }

    @Override
    public void a(G billingResult, List<N> skuDetailsList){
        // Process the result.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            N skuDetail = null;
            // There is no break, so when several entries match, the last one wins.
            for (N detail : skuDetailsList) {
                if (billingListener.sku.equals(detail.a())) {
                    skuDetail = detail;
                }
            }
            // Nothing happens when the SKU is absent or the list is null or empty. The returned
            // code is read but not used.
            if (skuDetail != null) {
                E.a_2 flowBuilder = E.j();
                flowBuilder.a(skuDetail);
                E billingFlowParams = flowBuilder.a();

                G responseCode = billingListener.activity.billingClient.a(billingListener.activity, billingFlowParams);
                if (responseCode != null) {
                    responseCode.a();
                }
            }
        }
    }
}

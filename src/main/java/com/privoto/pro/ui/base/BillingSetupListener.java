/*
 * Connection callback for the client built in startPurchase, and it carries the requested sku and
 * offerType. When setup finishes, it queries the details of that one SKU as SUBS or INAPP,
 * depending on offerType, and passes them to SkuQueryListener, which launches the purchase.
 */
package com.privoto.pro.ui.base;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingSetupListener implements BillingClientStateListener {
    final BaseFragment fragment;
    final String sku;
    final String offerType;

    BillingSetupListener(BaseFragment fragment, String sku, String offerType) {
        this.fragment = fragment;
        this.sku = sku;
        this.offerType = offerType;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnecting builds a whole new client and listener through startPurchase instead of
        // retrying this one.
        this.fragment.startPurchase(sku, offerType);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        List<String> skuList = new ArrayList<>();
        String type;
        skuList.add(sku);
        SkuDetailsParams.Builder params =  SkuDetailsParams.newBuilder();
        if (offerType == "OFFER_TYPE_SUB") {
            params.setSkusList(skuList);
            type = com.android.billingclient.api.BillingClient.SkuType.SUBS;
        }else {
            params.setSkusList(skuList);
            type = com.android.billingclient.api.BillingClient.SkuType.INAPP;
        }
        params.setType(type);
        // Reads the fragment's billingClient, which startPurchase assigned just before
        // startConnection. SkuQueryListener gets this listener so it can reach the sku and the
        // fragment.
        fragment.billingClient.querySkuDetailsAsync(params.build(), new SkuQueryListener(this));
    }
}

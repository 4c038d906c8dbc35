/*
 * Reacts to the billing connection for one sku. A disconnect restarts the whole connection through
 * connectBilling. When setup finishes, it queries details for that sku as "subs" if the type is
 * "OFFER_TYPE_SUB" and as "inapp" otherwise, and hands the answer to SkuDetailsListener, which
 * reads the sku and activity back from this object.
 */
package com.privoto.pro.base.activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class BillingStateListener implements BillingClientStateListener {
    final BaseActivity activity;
    final String sku;
    final String skuType;

    BillingStateListener(BaseActivity activity, String sku, String skuType) {
        this.activity = activity;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public void onBillingServiceDisconnected(){
        // Connect to the billing service again.
        activity.connectBilling(sku, skuType);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

    // Query item details.
    List<String> skuList = new ArrayList<String>();
        skuList.add(sku);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        String type;
        if("OFFER_TYPE_SUB".equals(skuType)) {
            params.setSkusList(skuList);
            type = "subs";

        } else {
            params.setSkusList(skuList);
            type = "inapp";

        }

        params.setType(type);


        activity.billingClient.querySkuDetailsAsync(
                params.build(),
            new SkuDetailsListener(this)
        );
    }


}

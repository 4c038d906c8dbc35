package com.privoto.pro.base.activity;

import com.android.billingclient.api.C;
import com.android.billingclient.api.G;
import com.android.billingclient.api.P;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection callbacks for one connectBilling call. It keeps the sku and type for reconnects and
 * for the query.
 */
class BillingStateListener implements C {
    final BaseActivity activity;
    final String sku;
    final String skuType;

    BillingStateListener(BaseActivity activity, String sku, String skuType) {
        this.activity = activity;
        this.sku = sku;
        this.skuType = skuType;
    }

    /**
     * Each reconnect builds a new client and a new listener, with no limit or delay.
     */
    @Override
    public void a(){
        // Connect to the billing service again.
        activity.connectBilling(sku, skuType);
    }

    /**
     * The query runs whatever billingResult reports.
     */
    @Override
    public void a(G billingResult) {

    // Query item details.
    List<String> skuList = new ArrayList<String>();
        skuList.add(sku);

        P.a_2 params = P.c();
        String type;
        // Subscription offers query type subs. Anything else, null included, queries inapp.
        if("OFFER_TYPE_SUB".equals(skuType)) {
            params.a(skuList);
            type = "subs";

        } else {
            params.a(skuList);
            type = "inapp";

        }

        params.a(type);


        activity.billingClient.a(
                params.a(),
            new SkuDetailsListener(this)
        );
    }


}

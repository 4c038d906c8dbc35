package com.privoto.pro.base.activity;

import android.widget.Toast;

import com.android.billingclient.api.G;
import com.android.billingclient.api.L;
import com.android.billingclient.api.M;

import java.util.List;

/**
 * Handles purchase updates for one connectBilling call and passes on that call's offer type.
 */
class PurchaseUpdateListener implements M {
    final BaseActivity activity;
    final String offerType;

    PurchaseUpdateListener(BaseActivity activity, String offerType) {
        this.activity = activity;
        this.offerType = offerType;
    }

    @Override
    public void a(G billingResult, List<L> purchases) {
        // Response 0 with a null list matches no branch that acts, so nothing happens.
        if (billingResult.a() == 0 && purchases != null) {
            for (L purchase : purchases) {
                activity.handlePurchase(purchase, offerType);
            }
        } else if (billingResult.a() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(activity, " purchase cancelled", Toast.LENGTH_LONG).show();

        } else {

            // Subscriptions get no retry. Only non-subscription items with response 7 are handled
            // again below.
            if ("OFFER_TYPE_SUB".equals(offerType)) {
                return;
            }

            // 7: the item is already owned
            if (billingResult.a() == 7 && purchases != null && purchases.size() > 0) {
                for (L purchase : purchases) {
                    // Only purchases whose f() is false are passed on, matching the check inside
                    // handlePurchase.
                    if (!purchase.f() && !"OFFER_TYPE_SUB".equals(offerType)) {
                        activity.handlePurchase(purchase, offerType);
                    }
                }
            }
        }
    }
}

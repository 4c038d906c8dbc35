/*
 * Routes purchase updates from the billing client back into BaseActivity.handlePurchase, keeping
 * the offer type chosen when the connection was made.
 */
package com.privoto.pro.base.activity;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    final BaseActivity activity;
    final String offerType;

    PurchaseUpdateListener(BaseActivity activity, String offerType) {
        this.activity = activity;
        this.offerType = offerType;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // On code 0 with a list, every purchase is handed on, and handlePurchase itself drops
        // those not purchased or already acknowledged.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                activity.handlePurchase(purchase, offerType);
            }
        } else if (billingResult.getResponseCode() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(activity, " purchase cancelled", Toast.LENGTH_LONG).show();

        } else {

            // For subscriptions, any other failure is ignored. For other items only code 7
            // (already owned) with a non-empty list is handled, so an owned, unacknowledged item
            // is consumed now and reported as a result.
            if ("OFFER_TYPE_SUB".equals(offerType)) {
                return;
            }

            // 7: the item is already owned
            if (billingResult.getResponseCode() == 7 && purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    // Only unacknowledged purchases are passed on, matching the check inside
                    // handlePurchase.
                    if (!purchase.isAcknowledged() && !"OFFER_TYPE_SUB".equals(offerType)) {
                        activity.handlePurchase(purchase, offerType);
                    }
                }
            }
        }
    }
}

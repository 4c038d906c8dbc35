/*
 * Purchase listener attached to each client built in startPurchase, and it routes every purchase
 * result. Response code 0 with a list sends each purchase to handlePurchase. A cancelled purchase
 * shows a toast. For other codes, subscriptions are ignored. For one-time products that come back
 * as ITEM_ALREADY_OWNED, the unacknowledged purchases in the list go to handlePurchase.
 */
package com.privoto.pro.ui.base;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    final BaseFragment fragment;
    final String offerType;

    PurchaseUpdateListener(BaseFragment fragment, String offerType) {
        this.fragment = fragment;
        this.offerType = offerType;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Code 0 is BillingResponseCode.OK. A null list with OK falls through to the else branch.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                fragment.handlePurchase(purchase, offerType);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Needs the fragment to be attached, because the toast uses its context.
            Toast.makeText(fragment.getContext(), " purchase cancelled", Toast.LENGTH_LONG).show();
        } else {
                if ("OFFER_TYPE_SUB".equals(offerType) ){
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                // For example, an owned but unacknowledged one-time item goes through
                // handlePurchase, is consumed, and then reaches onPayResult.
                if ((responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) && list != null && list.size() > 0) {
                    for (Purchase purchase : list) {
                        if (!purchase.isAcknowledged() && !"OFFER_TYPE_SUB".equals(offerType)) {
                            fragment.handlePurchase(purchase, offerType);
                        }
                    }
                }
        }
    }
}

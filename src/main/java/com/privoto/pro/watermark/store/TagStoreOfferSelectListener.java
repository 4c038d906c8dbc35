/*
 * Forwards a tapped coin offer to the store activity.
 */
package com.privoto.pro.watermark.store;

import com.privoto.pro.data.bean.reponse.CoinOffer;
import com.privoto.pro.main.store.adapter.PageStoreAdapter;

class TagStoreOfferSelectListener implements PageStoreAdapter.OnOfferClickListener {
    final TagStoreActivity activity;

    TagStoreOfferSelectListener(TagStoreActivity tagStoreActivity) {
        this.activity = tagStoreActivity;
    }

    @Override
    public void onOfferClick(CoinOffer offer) {
        // Has to be set before purchaseOffer so that setPurchaseResult knows which offer's effect
        // to add.
        activity.selectedOffer = offer; // update the selected offer
        activity.purchaseOffer(offer);  // purchase the selected offer
    }
}

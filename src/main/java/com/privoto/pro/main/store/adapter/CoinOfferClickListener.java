/*
 * Click listener bound to one offer row; on click it reads the offer at the stored position from
 * the adapter and hands it to the adapter's listener, if one is set.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;

class CoinOfferClickListener implements View.OnClickListener {
    final int position;
    final PageStoreAdapter adapter;

    CoinOfferClickListener(PageStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onOfferClick(adapter.offers.get(position));
        }
    }
}

/*
 * Handles a tap on a coin offer in the store page. It sends two Umeng analytics events: one
 * carries only the offer's effect value, the other a map of channel and amount. Then it asks
 * PageStoreFragment to show its coin popup for that offer.
 */
package com.privoto.pro.main.store;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.bean.reponse.CoinOffer;
import com.privoto.pro.main.store.adapter.PageStoreAdapter;

import java.util.HashMap;

class CoinOfferBuyListener implements PageStoreAdapter.OnOfferClickListener {
    final PageStoreFragment fragment;

    CoinOfferBuyListener(PageStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOfferClick(final CoinOffer coinOffer) {

        MobclickAgent.onEvent(fragment.getContext(), "storeBuy", coinOffer.effect + "");

        HashMap<String, String> map = new HashMap<>();
        // The channel is the stored SP_GP_REFER string when it is non-empty, otherwise the
        // UMENG_CHANNEL meta-data. The preference is read twice, once for the test and once for
        // the value.
        map.put("channel", TextUtils.isEmpty(LoginStateStore.getString2(fragment.getContext(), "SP_GP_REFER", "")) ? DeviceUtils.getMetaData(fragment.getContext(), "UMENG_CHANNEL") : LoginStateStore.getString2(fragment.getContext(), "SP_GP_REFER", ""));
        map.put("amount", coinOffer.effect + "");

        MobclickAgent.onEvent(fragment.getContext(), "storeBuyWithChannel", map);

        // The popup opens only after both onEvent calls, so they run even if the user backs out of
        // the purchase.
        fragment.showCoinPopup(coinOffer);
    }
}

package com.privoto.pro.main.store;

import android.text.TextUtils;

import c.i.a.b_2;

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

        b_2.a(fragment.i(), "storeBuy", coinOffer.effect + "");

        HashMap<String, String> map = new HashMap<>();
        // Uses the stored SP_GP_REFER value when it is non-empty, else the UMENG_CHANNEL value. So
        // an empty referrer reports the UMENG_CHANNEL value.
        map.put("channel", TextUtils.isEmpty(LoginStateStore.getString2(fragment.i(), "SP_GP_REFER", "")) ? DeviceUtils.getMetaData(fragment.i(), "UMENG_CHANNEL") : LoginStateStore.getString2(fragment.i(), "SP_GP_REFER", ""));
        map.put("amount", coinOffer.effect + "");

        b_2.a(fragment.i(), "storeBuyWithChannel", map);

        // The popup opens only after both b_2.a calls, so they run even if the user backs out of
        // the purchase.
        fragment.showCoinPopup(coinOffer);
    }
}

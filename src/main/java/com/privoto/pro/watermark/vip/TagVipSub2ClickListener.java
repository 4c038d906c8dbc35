/*
 * When the second subscription tile is clicked, asks the VIP activity to start billing for
 * "iap.subscription.tier3" with the subscription offer type.
 */
package com.privoto.pro.watermark.vip;

import android.view.View;

class TagVipSub2ClickListener implements View.OnClickListener {
    final TagVIPActivity activity;

    TagVipSub2ClickListener(TagVIPActivity tagVIPActivity) {
        this.activity = tagVIPActivity;
    }

    @Override
    public void onClick(View v) {
        activity.connectBilling("iap.subscription.tier3", "OFFER_TYPE_SUB");
    }
}

/*
 * When the third subscription tile is clicked, asks the VIP activity to start billing for
 * "iap.subscription.tier3" with the subscription offer type.
 */
package com.privoto.pro.watermark.vip;

import android.view.View;

class TagVipSub3ClickListener implements View.OnClickListener {
    final TagVIPActivity activity;

    TagVipSub3ClickListener(TagVIPActivity tagVIPActivity) {
        this.activity = tagVIPActivity;
    }

    @Override
    public void onClick(View v) {
        activity.connectBilling("iap.subscription.tier3", "OFFER_TYPE_SUB");
    }
}

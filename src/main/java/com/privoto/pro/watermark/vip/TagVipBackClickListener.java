/*
 * Finishes the VIP activity when its back image is clicked.
 */
package com.privoto.pro.watermark.vip;

import android.view.View;

class TagVipBackClickListener implements View.OnClickListener {
    final TagVIPActivity activity;

    TagVipBackClickListener(TagVIPActivity tagVIPActivity) {
        this.activity = tagVIPActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Opens TagVIPActivity when the VIP image in the store is clicked; the store is not finished and
 * stays underneath it.
 */
package com.privoto.pro.watermark.store;

import android.content.Intent;
import android.view.View;

import com.privoto.pro.watermark.vip.TagVIPActivity;

class TagStoreVipClickListener implements View.OnClickListener {
    final TagStoreActivity activity;

    TagStoreVipClickListener(TagStoreActivity tagStoreActivity) {
        this.activity = tagStoreActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagVIPActivity.class);
        activity.startActivity(intent);
    }
}

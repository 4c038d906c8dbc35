/*
 * Confirm callback for the locked-watermark prompt. It opens the VIP screen from the adapter's
 * context, which it reaches through the click listener; dismissing the prompt does nothing.
 */
package com.privoto.pro.watermark.home;

import android.content.Intent;

import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.watermark.vip.TagVIPActivity;

class VipConfirmListener implements AdDialogs.DialogCallback {

    final TagItemClickListener item;

    VipConfirmListener(TagItemClickListener item){
        this.item = item;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(item.adapter.context, TagVIPActivity.class);
        item.adapter.context.startActivity(intent);
    }
}

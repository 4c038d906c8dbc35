/*
 * Handles a tap on one row of the watermark strip. A locked row shows a prompt whose confirm opens
 * the VIP screen; an unlocked row is passed to the adapter's selection listener.
 */
package com.privoto.pro.watermark.home;

import android.view.View;

import com.privoto.pro.util.AdDialogs;

class TagItemClickListener implements View.OnClickListener {
    final WaterImageAdapter adapter;
    final WaterImageAdapter.TagItem item;

    TagItemClickListener(WaterImageAdapter adapter, WaterImageAdapter.TagItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.locked) {
            AdDialogs.showMessageDialog(adapter.context,
                    "Unlock this watermark need Vip, Would you get vip?",
                    "GoVip", new VipConfirmListener(TagItemClickListener.this));
        } else {
            // The listener is optional: with none set, a tap on an unlocked row does nothing.
            if (adapter.listener != null) {
                adapter.listener.onTagSelected(item);
            }
        }

    }
}

/*
 * Asks the user to confirm spending coins before a tag group's tags are copied. The confirm
 * callback keeps this listener so it can reach the same adapter and item.
 */
package com.privoto.pro.watermark.detail;

import android.view.View;

import com.privoto.pro.util.AdDialogs;

class CopyTagClickListener implements View.OnClickListener {


    final TagDetailAdapter.TagItem item;
    final TagDetailAdapter adapter;


    CopyTagClickListener(TagDetailAdapter adapter, TagDetailAdapter.TagItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AdDialogs.showMessageDialog(adapter.context,
                "It will take 10 coins to copy tags. Would you like to continue?",
                "yes", new CopyTagConfirmListener(CopyTagClickListener.this));
    }
}

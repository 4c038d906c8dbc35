/*
 * Closes the store activity when the back image is clicked, using the activity reference it was
 * built with.
 */
package com.privoto.pro.watermark.store;

import android.view.View;

class TagStoreFinishListener implements View.OnClickListener {
    final TagStoreActivity activity;

    TagStoreFinishListener(TagStoreActivity tagStoreActivity) {
        this.activity = tagStoreActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

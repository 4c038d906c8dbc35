/*
 * Opens the tag store screen when the coin counter is tapped. Besides the activity used as the
 * launch context, it keeps no state.
 */
package com.privoto.pro.watermark.home;

import android.content.Intent;
import android.view.View;

import com.privoto.pro.watermark.store.TagStoreActivity;

class StoreClickListener implements View.OnClickListener {
    final HomeActivity activity;

    StoreClickListener(HomeActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagStoreActivity.class);
        activity.startActivity(intent);
    }
}

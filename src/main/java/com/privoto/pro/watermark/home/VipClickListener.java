/*
 * Opens the VIP screen when the VIP icon on the home screen is tapped, using the activity it was
 * built with as the launch context.
 */
package com.privoto.pro.watermark.home;

import android.content.Intent;
import android.view.View;

import com.privoto.pro.watermark.vip.TagVIPActivity;

class VipClickListener implements View.OnClickListener {
    final HomeActivity activity;

    VipClickListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagVIPActivity.class);
        activity.startActivity(intent);

    }
}

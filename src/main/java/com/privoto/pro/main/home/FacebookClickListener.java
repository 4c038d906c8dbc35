/*
 * Switches ShareActivity to Facebook sharing. It records "facebook" as the source, restyles the
 * open button, icon and label for Facebook, and passes the same source to the share adapter so
 * both agree.
 */
package com.privoto.pro.main.home;

import android.view.View;

import com.infflowshgx.nazablue.R;

class FacebookClickListener implements View.OnClickListener {
    final ShareActivity activity;

    FacebookClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.source = "facebook";
        activity.openBtn.setBackground(activity.getResources().getDrawable(R.drawable.fb_button_bg));
        activity.typeIv.setImageResource(R.mipmap.ic_fb_white);
        activity.shareBtnText.setText(activity.getResources().getString(R.string.open_fb));
        activity.shareAdapter.setSource(activity.source);
    }
}

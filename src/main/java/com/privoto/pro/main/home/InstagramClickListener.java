/*
 * Switches ShareActivity to Instagram sharing. It records "instagram" as the source, restyles the
 * open button, icon and label for Instagram, and hands the same source to the share adapter so the
 * list matches.
 */
package com.privoto.pro.main.home;

import android.view.View;

import com.infflowshgx.nazablue.R;

class InstagramClickListener implements View.OnClickListener {
    final ShareActivity activity;

    InstagramClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.source = "instagram";
        activity.openBtn.setBackground(activity.getResources().getDrawable(R.drawable.ins_button_bg));
        activity.typeIv.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_ins_white));
        activity.shareBtnText.setText(activity.getResources().getString(R.string.open_ins));
        activity.shareAdapter.setSource(activity.source);
    }
}

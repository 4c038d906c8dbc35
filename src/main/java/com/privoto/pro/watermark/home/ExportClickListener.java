/*
 * Starts an export from the home screen. Without a chosen photo it only shows a toast; otherwise
 * it shows a coin confirmation dialog whose callback saves the image and charges the coins.
 */
package com.privoto.pro.watermark.home;

import android.view.View;

import com.syridex.common.util.ToastUtil;
import com.privoto.pro.util.AdDialogs;

class ExportClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ExportClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //费用和导出判断
        if (activity.selectedBitmap == null) {
            ToastUtil.show("Please choose a photo firstly");
            return;
        }

        AdDialogs.showMessageDialog(activity,
                "It will take 10 coins to copy tags. Would you like to continue?",
                "yes", new ExportConfirmListener(ExportClickListener.this));
    }
}

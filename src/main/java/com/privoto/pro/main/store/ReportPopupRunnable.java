/*
 * Builds and shows a payment-failure popup over the lottery screen each time it runs, sized to the
 * screen width and a stored content height. Its report button closes the popup and opens the
 * feedback screen with a type code in the extras; its close button only closes it.
 */
package com.privoto.pro.main.store;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.main.account.FeedbackActivity;
import com.infflowshgx.nazablue.R;

class ReportPopupRunnable implements Runnable {
    final LotteryActivity activity;

    ReportPopupRunnable(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void run() {
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.payments_fail, null);
        // Width is the first element of getRealScreenSize; height is the stored "SP_CONTENT_H"
        // value, falling back to 0 when nothing is stored.
        PopupWindow popupWindow = new PopupWindow(contentView, DisplayUtils.getRealScreenSize(this.activity)[0], ((Integer) LoginStateStore.getValue(this.activity, "SP_CONTENT_H", Integer.valueOf(0))).intValue(), true);
        popupWindow.setOutsideTouchable(true);
        // Adjust-resize with the input method needed lets the keyboard resize the popup instead of
        // covering it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        contentView.findViewById(R.id.reportBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1008);
            this.activity.openActivityWithExtras(FeedbackActivity.class, bundle);
        });
        contentView.findViewById(R.id.closeBtn).setOnClickListener(v -> popupWindow.dismiss());
        if (!popupWindow.isShowing()) {
            // tvGoHead only supplies the window the popup attaches to.
            popupWindow.showAtLocation(this.activity.tvGoHead, Gravity.CENTER, 0, 0);
        }
    }
}

/*
 * Shows the payment-failure popup over CustomServiceActivity when run. It inflates the
 * payments_fail layout into a focusable PopupWindow centred in the window. The report button
 * closes the popup and opens FeedbackActivity, and the close button only dismisses it.
 */
package com.privoto.pro.main.post;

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

class ShowFailPopupRunnable implements Runnable {
    final CustomServiceActivity activity;

    ShowFailPopupRunnable(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void run() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popView = inflater.inflate(R.layout.payments_fail, null);

        // The width is the real screen width. The height is the integer stored under
        // "SP_CONTENT_H", or 0 when nothing is stored.
        final PopupWindow popupWindow = new PopupWindow(popView, DisplayUtils.getRealScreenSize(activity)[0],
                (Integer) LoginStateStore.getValue(activity, "SP_CONTENT_H", 0), true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // A background drawable is set together with outside-touchable, so that a tap outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is dismissed before FeedbackActivity opens, so it does not stay above the
        // activity.
        popView.findViewById(R.id.reportBtn).setOnClickListener(view -> {
            popupWindow.dismiss();
            Bundle extras = new Bundle();
            extras.putInt("type", 1008);
            activity.openActivityWithExtras(FeedbackActivity.class, extras);
        });

        popView.findViewById(R.id.closeBtn).setOnClickListener(view -> popupWindow.dismiss());

        // tvNotWant only supplies the window the popup attaches to; Gravity.CENTER with zero
        // offsets places the popup in the middle.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(activity.tvNotWant, Gravity.CENTER, 0, 0);
        }
    }
}

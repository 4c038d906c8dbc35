/*
 * Shows a payment-failure popup inflated from payments_fail, centred over the activity's topIcon.
 * Its width is the real screen width, and its height is the SP_CONTENT_H value that
 * WelcomeActivity.navigateNext stores from the root layout height, or 0 if nothing is stored. The
 * report button closes the popup and opens FeedbackActivity with extra type=1008. The close button
 * only closes it.
 */
package com.privoto.pro.main;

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

class PaymentFailPopupRunnable implements Runnable {

    final MainActivity activity;

    PaymentFailPopupRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
                    
                        View views = LayoutInflater.from(activity).inflate(R.layout.payments_fail,null);
                        // The last argument makes the popup focusable, so it receives input while
                        // it is shown.
                        PopupWindow popup = new PopupWindow(views, DisplayUtils.getRealScreenSize(activity)[0], (int)LoginStateStore.getValue(activity,"SP_CONTENT_H",0),true);
                        popup.setOutsideTouchable(true);
                        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                        // A background drawable is set so that touches outside the popup, enabled
                        // above, can dismiss it.
                        popup.setBackgroundDrawable(new BitmapDrawable());
        views.findViewById( R.id.reportBtn).setOnClickListener(v->{
                            if (popup != null)
                                popup.dismiss();
                            Bundle extras = new Bundle();
                            extras.putInt("type",1008);
                            activity.openActivityWithExtras(FeedbackActivity.class,extras);
                        });
        views.findViewById( R.id.closeBtn).setOnClickListener(v->{
                            if (popup != null)
                                popup.dismiss();
                        });
                        if (!popup.isShowing()){
                            popup.showAtLocation(activity.topIcon, Gravity.CENTER,0,0);
                        }
    }
}

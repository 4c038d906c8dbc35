/*
 * Opens CustomServiceActivity's payment dialog by calling showPaymentDialog whenever the view it
 * is attached to is clicked.
 */
package com.privoto.pro.main.post;

import android.view.View;

class ServiceActionClickListener implements View.OnClickListener {
    final CustomServiceActivity activity;

    ServiceActionClickListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPaymentDialog();
    }
}

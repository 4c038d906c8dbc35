/*
 * Closes CustomServiceActivity by calling finish whenever the view it is attached to is clicked.
 */
package com.privoto.pro.main.post;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CustomServiceActivity activity;

    FinishClickListener(CustomServiceActivity customServiceActivity) {
        activity = customServiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

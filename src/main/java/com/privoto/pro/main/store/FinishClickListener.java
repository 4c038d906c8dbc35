/*
 * Closes BuyCoinActivity by calling finish() when the bound view is clicked.
 */
package com.privoto.pro.main.store;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BuyCoinActivity activity;
    FinishClickListener(BuyCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Dialog callback for TigerActivity whose only state is the activity reference.
 */
package com.privoto.pro.main.store;

import com.privoto.pro.util.AdDialogs;

/**
 * Its body matches TigerSpinNoCoinsListener and TigerAutoRunNoCoinsListener; only the class
 * differs.
 */
class TigerStartNoCoinsListener implements AdDialogs.DialogCallback {
    final TigerActivity activity;
    TigerStartNoCoinsListener(TigerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Only confirming closes TigerActivity; dismissing the dialog leaves it open.
     */
    @Override
    public void onConfirm() {
        activity.finish();
    }
}

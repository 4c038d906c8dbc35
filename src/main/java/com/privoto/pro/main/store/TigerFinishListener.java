package com.privoto.pro.main.store;

import com.privoto.pro.util.AdDialogs;

/**
 * Closes the activity only when the dialog is confirmed. Dismissing it keeps the screen open.
 */
class TigerFinishListener implements AdDialogs.DialogCallback {
    final TigerActivity activity;

    TigerFinishListener(TigerActivity tigerActivity) {
        this.activity = tigerActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }

    @Override
    public void onDismiss() {
    }
}

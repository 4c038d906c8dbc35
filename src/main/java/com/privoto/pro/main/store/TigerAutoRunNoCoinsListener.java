/*
 * Dialog callback built around one TigerActivity; that reference is its only state.
 */
package com.privoto.pro.main.store;

import com.privoto.pro.util.AdDialogs;

/**
 * Closes the activity only when the dialog is confirmed. Dismissing it keeps the screen open.
 */
class TigerAutoRunNoCoinsListener implements AdDialogs.DialogCallback {
    final TigerActivity activity;

    TigerAutoRunNoCoinsListener(TigerActivity tigerActivity) {
        this.activity = tigerActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }

    /**
     * Empty, so the activity keeps its current state and stays on screen.
     */
    @Override
    public void onDismiss() {
    }
}

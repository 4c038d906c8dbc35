/*
 * Handles taps on the numL button, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that passes the clicked view to onViewClicked, where the activity decides what
 * to do.
 */
class TigerBetDownClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerBetDownClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // Only the numL view is passed on; any change to the bet happens in onViewClicked.
        this.activity.onViewClicked(view);
    }
}

/*
 * Handles taps on the lineL button, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid repeat click is dropped before reaching onViewClicked().
 */
class TigerLineDownClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerLineDownClickListener(TigerActivity_ViewBinding viewBinding, TigerActivity tigerActivity) {
        binding = viewBinding;
        activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // Only the lineL view is handed over; the line count itself is changed in the activity,
        // not here.
        activity.onViewClicked(view);
    }
}

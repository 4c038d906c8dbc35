/*
 * Handles taps on the maxNum button, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that delegates the clicked view to onViewClicked unchanged.
 */
class TigerMaxBetClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerMaxBetClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // Only the maxNum view is forwarded; any bet limit is computed inside onViewClicked.
        this.activity.onViewClicked(view);
    }
}

/*
 * Handles taps on the numR button, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. The activity, not this class, decides the action from the view it receives.
 */
class TigerBetUpClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerBetUpClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // The numR view goes on unchanged; no bet value is computed or checked here.
        this.activity.onViewClicked(view);
    }
}

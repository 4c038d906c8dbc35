/*
 * Handles taps on the lineR button, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding. Every Tiger listener passes the view to the same onViewClicked, so the
 * activity must branch on the view.
 */
class TigerLineUpClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerLineUpClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // The lineR view goes on untouched; the activity matches it by id to choose the right
        // branch.
        this.activity.onViewClicked(view);
    }
}

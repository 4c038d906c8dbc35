/*
 * Click handler that TigerActivity_ViewBinding sets on the auto2 entry.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that hands the view to onViewClicked.
 */
class TigerAuto100ClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerAuto100ClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity sees the auto2 view; the 100 in the class name is not passed along, so any
        // count must come from the activity.
        this.activity.onViewClicked(view);
    }
}

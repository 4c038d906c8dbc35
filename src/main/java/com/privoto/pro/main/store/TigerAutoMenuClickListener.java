/*
 * Handles taps on the auto button that sits above the five auto entries in the binding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. It holds the view binding but only uses the activity, forwarding the view.
 */
class TigerAutoMenuClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerAutoMenuClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity gets the auto view and must recognise it by id to tell it from the five
        // entries.
        this.activity.onViewClicked(view);
    }
}

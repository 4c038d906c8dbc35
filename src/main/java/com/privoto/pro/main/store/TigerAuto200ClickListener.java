/*
 * Click handler that the view binding attaches to auto1, the first of the five auto entries.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding. Like the other Tiger listeners, it defers entirely to onViewClicked.
 */
class TigerAuto200ClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerAuto200ClickListener(TigerActivity_ViewBinding tigerActivity_ViewBinding, TigerActivity tigerActivity) {
        this.binding = tigerActivity_ViewBinding;
        this.activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        // This class carries no amount; onViewClicked must recognise auto1 by its view.
        this.activity.onViewClicked(view);
    }
}

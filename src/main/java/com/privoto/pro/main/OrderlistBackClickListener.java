/*
 * Adapts a view click into OrderlistActivity.onViewClicked; the DebouncingOnClickListener base
 * drops rapid repeat taps before doClick is ever reached.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to OrderlistActivity.onViewClicked, which picks its action
 * from the view id.
 */
class OrderlistBackClickListener extends DebouncingOnClickListener {
    /**
     * Stored from the constructor but never read by doClick; only the activity reference is used.
     */
    final OrderlistActivity_ViewBinding binding;
    final OrderlistActivity activity;
    OrderlistBackClickListener(OrderlistActivity_ViewBinding binding, OrderlistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid repeat click is dropped before reaching onViewClicked().
 */
class TigerViewClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerViewClickListener(TigerActivity_ViewBinding adBinding, TigerActivity tigerActivity) {
        binding = adBinding;
        activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

/*
 * Sends a click from the start control to TigerActivity.startBtn(); the ButterKnife base class
 * drops repeat clicks until it re-enables itself.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TigerStartClickListener extends DebouncingOnClickListener {
    final TigerActivity_ViewBinding binding;
    final TigerActivity activity;

    TigerStartClickListener(TigerActivity_ViewBinding viewBinding, TigerActivity tigerActivity) {
        binding = viewBinding;
        activity = tigerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.startBtn();
    }
}

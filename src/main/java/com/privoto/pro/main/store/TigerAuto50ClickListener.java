/*
 * Handles taps on the auto3 entry, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared debounced handler that passes the clicked view to TigerActivity.onViewClicked, which
 * tells the buttons apart by that view.
 */
class TigerAuto50ClickListener extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding binding;

  final TigerActivity activity;

  TigerAuto50ClickListener(TigerActivity_ViewBinding binding, TigerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The 50 in the name travels nowhere; only the auto3 view reaches the activity.
    activity.onViewClicked(view);
  }
}

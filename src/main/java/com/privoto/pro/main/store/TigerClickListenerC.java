package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to TigerActivity.onViewClicked, like the A and B handlers. Clicks are
 * debounced.
 */
class TigerClickListenerC extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding binding;

  final TigerActivity activity;

  TigerClickListenerC(TigerActivity_ViewBinding binding, TigerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

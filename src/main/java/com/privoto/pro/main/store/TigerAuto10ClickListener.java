/*
 * Click handler that the view binding attaches to auto5, the last of the five auto entries.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to TigerActivity.onViewClicked, like the other auto handlers. Clicks are
 * debounced.
 */
class TigerAuto10ClickListener extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding binding;

  final TigerActivity activity;

  TigerAuto10ClickListener(TigerActivity_ViewBinding binding, TigerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the view goes on; the activity maps the auto5 id to whatever amount it uses.
    activity.onViewClicked(view);
  }
}

/*
 * Handles taps on the auto4 entry, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the other Tiger handlers: it forwards the clicked view to TigerActivity.onViewClicked
 * for dispatch.
 */
class TigerAuto25ClickListener extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding binding;

  final TigerActivity activity;

  TigerAuto25ClickListener(TigerActivity_ViewBinding binding, TigerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The 25 in the name is not passed on; the activity has to tell auto4 apart by its id.
    activity.onViewClicked(view);
  }
}

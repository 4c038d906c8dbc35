/*
 * Handles taps on the coin_wrapper view, as attached by TigerActivity_ViewBinding; the activity
 * alone decides what the tap does.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, and it goes to the same onViewClicked handler, which receives the view that was
 * tapped.
 */
class TigerAddCoinsClickListener extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding viewBinding;

  final TigerActivity activity;

  TigerAddCoinsClickListener(TigerActivity_ViewBinding viewBinding, TigerActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view passed on is the coin_wrapper view itself, so onViewClicked can match it by id.
    activity.onViewClicked(view);
  }
}

/*
 * Handles taps on the back view, which the binding wires without setting any activity field.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced like the other TigerActivity listeners. The click is forwarded to onViewClicked with
 * the tapped view.
 */
class TigerBackClickListener extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding viewBinding;

  final TigerActivity activity;

  TigerBackClickListener(TigerActivity_ViewBinding viewBinding, TigerActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity must recognise the back view by its id, because no field of its own holds that
    // view.
    activity.onViewClicked(view);
  }
}

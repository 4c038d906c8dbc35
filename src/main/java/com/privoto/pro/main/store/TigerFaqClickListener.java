/*
 * Handles taps on the faq button, as wired by TigerActivity_ViewBinding.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps trigger one click. onViewClicked receives the view to tell the
 * sources apart.
 */
class TigerFaqClickListener extends DebouncingOnClickListener {
  final TigerActivity_ViewBinding viewBinding;

  final TigerActivity activity;

  TigerFaqClickListener(TigerActivity_ViewBinding viewBinding, TigerActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The faq view is passed as is; whatever the button shows is decided in onViewClicked.
    activity.onViewClicked(view);
  }
}

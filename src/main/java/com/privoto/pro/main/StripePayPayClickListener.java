/*
 * Forwards a debounced click on the pay button to StripePayActivity.pay, which starts confirmation
 * only when the card widget holds a card.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StripePayPayClickListener extends DebouncingOnClickListener {
  final StripePayActivity_ViewBinding bindingRef;
  final StripePayActivity activity;

  StripePayPayClickListener(StripePayActivity_ViewBinding binding, StripePayActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pay();
  }
}

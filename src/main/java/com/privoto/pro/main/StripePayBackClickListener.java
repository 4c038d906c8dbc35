/*
 * Forwards a debounced click on the back button to StripePayActivity.backButton, which finishes
 * the activity and so returns the result set in onCreate.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StripePayBackClickListener extends DebouncingOnClickListener {
  final StripePayActivity_ViewBinding bindingRef;
  final StripePayActivity activity;

  StripePayBackClickListener(StripePayActivity_ViewBinding binding, StripePayActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}

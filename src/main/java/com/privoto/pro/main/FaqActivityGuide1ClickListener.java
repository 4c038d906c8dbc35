/*
 * Forwards a click on the first guide view to FaqActivity.guide1Click, with ButterKnife's
 * debouncing dropping a repeat tap that lands before the first is handled.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqActivityGuide1ClickListener extends DebouncingOnClickListener {
  final FaqActivity_ViewBinding bindingRef;
  final FaqActivity activity;

  FaqActivityGuide1ClickListener(FaqActivity_ViewBinding binding, FaqActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.guide1Click();
  }
}

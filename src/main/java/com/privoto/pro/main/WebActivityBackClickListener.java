/*
 * Forwards a debounced click on the back button to WebActivity.backClick, which finishes the
 * activity without stepping back through the page history.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebActivityBackClickListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding bindingRef;
  final WebActivity activity;

  WebActivityBackClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
    this.bindingRef = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClick();
  }
}

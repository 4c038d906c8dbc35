/*
 * Debounced click handler for the insLoginLayout row, attached by LaunchActivity_ViewBinding; it
 * routes to the same LaunchActivity.insLogin method as the button.
 */
package com.privoto.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsLayoutClickListener extends DebouncingOnClickListener {
  final LaunchActivity_ViewBinding bindingRef;
  final LaunchActivity activity;

  InsLayoutClickListener(LaunchActivity_ViewBinding bindingRef, LaunchActivity activity) {
    this.bindingRef = bindingRef;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.insLogin();
  }
}

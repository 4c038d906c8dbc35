/*
 * Debounced click handler that LaunchActivity_ViewBinding attaches to the back view; each accepted
 * click calls LaunchActivity.backClick, which finishes the activity.
 */
package com.privoto.pro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final LaunchActivity_ViewBinding bindingRef;
  final LaunchActivity activity;

  BackClickListener(LaunchActivity_ViewBinding bindingRef, LaunchActivity activity) {
    this.bindingRef = bindingRef;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backClick();
  }
}

/*
 * Debounced click handler that forwards a tap to AddAccountActivity.backImg, keeping the binding
 * it was created by alongside the activity.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountBackClickListener extends DebouncingOnClickListener {
  final AddAccountActivity_ViewBinding binding;

  final AddAccountActivity activity;

  AddAccountBackClickListener(AddAccountActivity_ViewBinding binding, AddAccountActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backImg();
  }
}

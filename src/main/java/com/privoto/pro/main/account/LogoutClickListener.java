package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards a tap to AddAccountActivity.logout, keeping the binding it
 * was created by alongside the activity.
 */
class LogoutClickListener extends DebouncingOnClickListener {
  final AddAccountActivity_ViewBinding binding;

  final AddAccountActivity activity;

  LogoutClickListener(AddAccountActivity_ViewBinding binding, AddAccountActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.logout();
  }
}

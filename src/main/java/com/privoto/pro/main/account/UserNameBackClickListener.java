/*
 * Debounced UserNameActivity listener; the activity is kept in a field named target, and doClick
 * hands the clicked view to target.onViewClicked.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the activity's onViewClicked. The binding is stored but never
 * read here.
 */
class UserNameBackClickListener extends DebouncingOnClickListener {
  final UserNameActivity_ViewBinding binding;

  final UserNameActivity target;

  UserNameBackClickListener(UserNameActivity_ViewBinding binding, UserNameActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}

/*
 * Wires one debounced click to AccountFragment; doClick passes the clicked view through as is.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to AccountFragment.onViewClicked, which tells views apart
 * by id.
 */
class AccountFeedbackClickListener extends DebouncingOnClickListener {
  /**
   * Stored from the constructor but never read by doClick; only the fragment is used.
   */
  final AccountFragment_ViewBinding binding;

  final AccountFragment fragment;

  AccountFeedbackClickListener(AccountFragment_ViewBinding binding, AccountFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

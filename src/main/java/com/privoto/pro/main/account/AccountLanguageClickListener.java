/*
 * Sends a debounced tap to AccountFragment, passing the view through untouched.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to the fragment's onViewClicked. The binding is stored but never
 * read here.
 */
class AccountLanguageClickListener extends DebouncingOnClickListener {
  final AccountFragment_ViewBinding binding;

  /**
   * Each tap reaches this fragment's onViewClicked, whichever view was bound.
   */
  final AccountFragment target;

  AccountLanguageClickListener(AccountFragment_ViewBinding binding, AccountFragment fragment) {
    this.binding = binding;
    this.target = fragment;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}

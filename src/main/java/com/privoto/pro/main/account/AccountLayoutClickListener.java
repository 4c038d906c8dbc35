/*
 * Forwards a debounced click on the account layout to AccountFragment.accountLayoutClick, so a
 * repeat tap that lands before the debounce resets is dropped.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountLayoutClickListener extends DebouncingOnClickListener {
    final AccountFragment_ViewBinding binding;
    final AccountFragment fragment;

    AccountLayoutClickListener(AccountFragment_ViewBinding accountFragment_ViewBinding, AccountFragment accountFragment) {
        this.binding = accountFragment_ViewBinding;
        this.fragment = accountFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // Delegates to the fragment only; nothing is read from the view or the binding.
        this.fragment.accountLayoutClick();
    }
}

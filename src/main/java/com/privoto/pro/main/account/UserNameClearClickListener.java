/*
 * Built with a UserNameActivity and its view binding; every click that passes the debounce reaches
 * onViewClicked with its view, the same path the back and OK listeners take.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view unchanged to
 * UserNameActivity.onViewClicked, so one method serves all wired views.
 */
class UserNameClearClickListener extends DebouncingOnClickListener {
    final UserNameActivity_ViewBinding binding;
    final UserNameActivity activity;

    UserNameClearClickListener(UserNameActivity_ViewBinding userNameActivity_ViewBinding, UserNameActivity userNameActivity) {
        this.binding = userNameActivity_ViewBinding;
        this.activity = userNameActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // No check on the view here; onViewClicked decides what the tap does.
        this.activity.onViewClicked(view);
    }
}

/*
 * Keeps a UserNameActivity and its binding in final fields; doClick only forwards, so the three
 * UserName listeners differ in nothing but the view they are set on.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced click handler for UserNameActivity. It too passes the clicked view unchanged to
 * onViewClicked, which handles all wired views.
 */
class UserNameOkClickListener extends DebouncingOnClickListener {
    final UserNameActivity_ViewBinding binding;
    final UserNameActivity activity;

    UserNameOkClickListener(UserNameActivity_ViewBinding userNameActivity_ViewBinding, UserNameActivity userNameActivity) {
        this.binding = userNameActivity_ViewBinding;
        this.activity = userNameActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // What the OK view does is decided entirely in onViewClicked.
        this.activity.onViewClicked(view);
    }
}

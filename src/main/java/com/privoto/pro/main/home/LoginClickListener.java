/*
 * Debounced click handler for ShareActivity that calls toLogin() on each accepted click; neither
 * the stored binding nor the clicked view is read.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final ShareActivity_ViewBinding binding;

    final ShareActivity activity;

    LoginClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.toLogin();
    }
}

/*
 * Debounced click handler for ShareActivity that calls howClick() on each accepted click; the
 * stored binding and the clicked view are not read.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HowClickListener extends DebouncingOnClickListener {
    final ShareActivity_ViewBinding binding;

    final ShareActivity activity;

    HowClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.howClick();
    }
}

/*
 * Forwards a debounced tap to CustomOrderActivity.back; CustomOrderActivity_ViewBinding creates it
 * with itself and the activity, and only the activity is used.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final CustomOrderActivity_ViewBinding binding;
    final CustomOrderActivity activity;

    BackClickListener(CustomOrderActivity_ViewBinding viewBinding, CustomOrderActivity customOrderActivity) {
        binding = viewBinding;
        activity = customOrderActivity;
    }

    @Override
    public void doClick(View v) {
        activity.back();
    }
}

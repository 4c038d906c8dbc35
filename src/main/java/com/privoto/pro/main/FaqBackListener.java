/*
 * Debounced click handler from ButterKnife's DebouncingOnClickListener. It forwards each accepted
 * click to FaqActivity.backClick().
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqBackListener extends DebouncingOnClickListener {
    final FaqActivity_ViewBinding binding;
    final FaqActivity activity;

    FaqBackListener(FaqActivity_ViewBinding binding,FaqActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backClick();
    }
}

/*
 * Debounced click handler from ButterKnife's DebouncingOnClickListener. It forwards each accepted
 * click to FaqActivity.guide4Click().
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqGuide4Listener extends DebouncingOnClickListener {
    final FaqActivity_ViewBinding binding;
    final FaqActivity activity;

    FaqGuide4Listener(FaqActivity_ViewBinding binding, FaqActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.guide4Click();
    }
}

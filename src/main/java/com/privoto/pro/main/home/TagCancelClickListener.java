package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler created by TagActivity_ViewBinding for the cancel view, calling
 * TagActivity.cancel, which finishes without saving.
 */
class TagCancelClickListener extends DebouncingOnClickListener {

    final TagActivity_ViewBinding binding;

    final TagActivity activity;

    TagCancelClickListener(TagActivity_ViewBinding binding, TagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancel();
    }
}

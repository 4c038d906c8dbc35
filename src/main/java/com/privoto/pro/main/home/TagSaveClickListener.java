package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler created by TagActivity_ViewBinding for the save view, calling
 * TagActivity.save to store selected tags.
 */
class TagSaveClickListener extends DebouncingOnClickListener {

    final TagActivity_ViewBinding binding;

    final TagActivity activity;

    TagSaveClickListener(TagActivity_ViewBinding binding, TagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.save();
    }
}

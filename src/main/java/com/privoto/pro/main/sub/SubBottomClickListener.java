/*
 * Click handler holding SubActivity_ViewBinding and SubActivity; the tap is passed on without any
 * handling here.
 */
package com.privoto.pro.main.sub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks just like SubCloseClickListener. The activity tells views apart by the view
 * passed in.
 */
class SubBottomClickListener extends DebouncingOnClickListener {
    final SubActivity_ViewBinding binding;
    final SubActivity activity;

    SubBottomClickListener(SubActivity_ViewBinding binding, SubActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity gets the tapped view and must match it by id, since this class adds
        // nothing.
        activity.onViewClicked(view);
    }
}

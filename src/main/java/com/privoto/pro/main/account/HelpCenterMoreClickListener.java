/*
 * Routes a debounced tap to HelpCenterActivity.onViewClicked, handing over the tapped view.
 */
package com.privoto.pro.main.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base class debounces taps, so rapid repeats reach onViewClicked once; routing depends on the
 * view.
 */
class HelpCenterMoreClickListener extends DebouncingOnClickListener {
    final HelpCenterActivity activity;
    /**
     * Held from the constructor, though doClick never reads it; only the activity is called.
     */
    final HelpCenterActivity_ViewBinding binding;

    HelpCenterMoreClickListener(HelpCenterActivity_ViewBinding binding, HelpCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

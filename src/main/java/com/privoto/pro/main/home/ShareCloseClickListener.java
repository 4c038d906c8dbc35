/*
 * Debounced click handler created by ShareActivity_ViewBinding for the close view, which calls
 * ShareActivity.close to finish the screen.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareCloseClickListener extends DebouncingOnClickListener {

    final ShareActivity_ViewBinding binding;

    final ShareActivity activity;

    ShareCloseClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.close();
    }
}

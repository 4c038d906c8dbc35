/*
 * Click handler holding SubActivity_ViewBinding and SubActivity; it keeps no state beyond these
 * two references.
 */
package com.privoto.pro.main.sub;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to onViewClicked. DebouncingOnClickListener drops rapid repeat taps.
 */
class SubCloseClickListener extends DebouncingOnClickListener {
    final SubActivity_ViewBinding binding;
    final SubActivity activity;

    SubCloseClickListener(SubActivity_ViewBinding binding, SubActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The same onViewClicked as SubBottomClickListener, so the two are told apart only by the
        // view.
        activity.onViewClicked(view);
    }
}

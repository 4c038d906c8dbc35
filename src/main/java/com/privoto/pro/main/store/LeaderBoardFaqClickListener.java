/*
 * FAQ-button handler that passes a debounced click on to LeaderBoardActivity.faqClick.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap calls faqClick once. Uses its own activity reference, which
 * stays set after the binding's target is cleared.
 */
class LeaderBoardFaqClickListener extends DebouncingOnClickListener {
    final LeaderBoardActivity_ViewBinding binding;
    final LeaderBoardActivity activity;
    LeaderBoardFaqClickListener(LeaderBoardActivity_ViewBinding binding, LeaderBoardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This is the hook the debouncing base class calls once per accepted tap, so no tap filtering
     * is needed here.
     */
    @Override
    public void doClick(View view) {
        // 注意此处请勿写成 target.faqClick();
        // 否则最后一次调用doClick()时target已经被置空
        activity.faqClick();
    }
}

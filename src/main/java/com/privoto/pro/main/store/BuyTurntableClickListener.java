/*
 * Debounced click handler that forwards a tap to the lottery screen's buyTurntable; the base class
 * drops rapid repeat taps before doClick runs.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyTurntableClickListener extends DebouncingOnClickListener {
    final LotteryActivity_ViewBinding binding;
    final LotteryActivity activity;

    BuyTurntableClickListener(LotteryActivity_ViewBinding lotteryActivity_ViewBinding, LotteryActivity lotteryActivity) {
        this.binding = lotteryActivity_ViewBinding;
        this.activity = lotteryActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.buyTurntable();
    }
}

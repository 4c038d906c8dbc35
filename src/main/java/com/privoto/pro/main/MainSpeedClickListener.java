/*
 * Is the speed panel's click listener, built by the main binding. Through ButterKnife's debouncing
 * base class it ignores rapid repeat clicks, and each accepted click calls MainActivity.click with
 * the clicked view.
 */
package com.privoto.pro.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSpeedClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;
    MainSpeedClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}

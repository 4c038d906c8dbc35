/*
 * Debounced click handler created by HomeFragment_ViewBinding that forwards a tap to
 * HomeFragment.alertClick, so ButterKnife's base class collapses rapid repeat taps into one call.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlertClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;

    final HomeFragment fragment;

    AlertClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.alertClick();
    }
}

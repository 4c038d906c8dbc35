/*
 * Debounced click handler created by HomeFragment_ViewBinding that forwards a tap to
 * HomeFragment.newerViewClick, so ButterKnife's base class collapses rapid repeat taps into one
 * call.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewerViewClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;

    final HomeFragment fragment;

    NewerViewClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.newerViewClick();
    }
}

/*
 * Debounced click listener that starts HomeFragment's login; unlike the account listeners it
 * ignores which view was clicked.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLoginClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;

    final HomeFragment fragment;

    HomeLoginClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Called once per debounced tap; no state is checked here first.
        fragment.toLogin();
    }
}

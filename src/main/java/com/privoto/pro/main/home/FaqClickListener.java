/*
 * Butter Knife click handler that passes a debounced tap to HomeFragment.toFAQ; it keeps the
 * binding reference, but the click uses only the fragment.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment target;

    FaqClickListener(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
        this.binding = binding;
        this.target = homeFragment;
    }

    @Override
    public void doClick(View p) {
        this.target.toFAQ();
    }
}

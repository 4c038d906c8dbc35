/*
 * Butter Knife click handler that passes a debounced tap to HomeFragment.toTagChoose; it keeps the
 * binding alongside the fragment, but the click calls only the fragment.
 */
package com.privoto.pro.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TagChooseClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment target;

    TagChooseClickListener(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
        this.binding = binding;
        this.target = homeFragment;
    }

    @Override
    public void doClick(View p) {
        this.target.toTagChoose();
    }
}

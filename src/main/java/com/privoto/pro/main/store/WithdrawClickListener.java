/*
 * Debounced click handler for BestContributorFragment's withdraw layout. Butter Knife's
 * DebouncingOnClickListener calls doClick for accepted clicks, which calls withdrawLayoutClick()
 * on the fragment stored at construction.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawClickListener extends DebouncingOnClickListener {
    final BestContributorFragment_ViewBinding binding;
    final BestContributorFragment fragment;
    WithdrawClickListener(BestContributorFragment_ViewBinding binding, BestContributorFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // 注意此处请勿写成 target.withdrawLayoutClick();
        // 否则最后一次调用doClick()时target已经被置空
        fragment.withdrawLayoutClick();
    }
}

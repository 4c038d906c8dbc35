/*
 * Extends Butter Knife's DebouncingOnClickListener, which passes accepted clicks to doClick and
 * ignores rapid repeats. Each accepted click calls toLogin() on the StoreFragment held by this
 * listener.
 */
package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final StoreFragment_ViewBinding binding;
    final StoreFragment fragment;
    LoginClickListener(StoreFragment_ViewBinding binding, StoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // 注意此处请勿写成 target.toLogin();
        // 否则最后一次调用doClick()时target已经被置空
        fragment.toLogin();
    }
}

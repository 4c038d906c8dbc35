/*
 * Forwards a debounced tap on the add-account view to PostsFragment.addAccount;
 * PostsFragment_ViewBinding attaches it while binding and detaches it in unbind.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAccountClickListener extends DebouncingOnClickListener {
    final PostsFragment_ViewBinding binding;
    final PostsFragment fragment;

    AddAccountClickListener(PostsFragment_ViewBinding viewBinding, PostsFragment postsFragm) {
        binding = viewBinding;
        fragment = postsFragm;
    }

    @Override
    public void doClick(View v) {
        fragment.addAccount();
    }
}

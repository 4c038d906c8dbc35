/*
 * Forwards a debounced tap on the help layout to PostsFragment.helpPop; PostsFragment_ViewBinding
 * registers it on the help view and removes it on unbind.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
    final PostsFragment_ViewBinding binding;
    final PostsFragment fragment;

    HelpClickListener(PostsFragment_ViewBinding viewBinding, PostsFragment postsFragm) {
        binding = viewBinding;
        fragment = postsFragm;
    }

    @Override
    public void doClick(View v) {
        fragment.helpPop();
    }
}

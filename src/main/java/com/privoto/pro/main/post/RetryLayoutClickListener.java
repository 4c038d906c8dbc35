/*
 * Forwards a debounced tap on the retry layout to PostsFragment.retryClick;
 * PostsFragment_ViewBinding attaches it and detaches it again in unbind.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryLayoutClickListener extends DebouncingOnClickListener {
    final PostsFragment_ViewBinding binding;
    final PostsFragment fragment;

    RetryLayoutClickListener(PostsFragment_ViewBinding viewBinding, PostsFragment postsFragm) {
        binding = viewBinding;
        fragment = postsFragm;
    }

    @Override
    public void doClick(View v) {
        fragment.retryClick();
    }
}

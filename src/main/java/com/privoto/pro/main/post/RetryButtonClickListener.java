/*
 * Forwards a debounced tap on the retry button to PostsFragment.retryClick, the same handler
 * RetryLayoutClickListener calls for the surrounding retry layout.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryButtonClickListener extends DebouncingOnClickListener {
    final PostsFragment_ViewBinding binding;
    final PostsFragment fragment;

    RetryButtonClickListener(PostsFragment_ViewBinding viewBinding, PostsFragment postsFragm) {
        binding = viewBinding;
        fragment = postsFragm;
    }

    @Override
    public void doClick(View v) {
        fragment.retryClick();
    }
}

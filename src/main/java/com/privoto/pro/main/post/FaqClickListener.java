/*
 * Forwards a debounced tap on the FAQ view to PostsFragment.toFaq; the binding attaches it during
 * construction and clears it in unbind.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqClickListener extends DebouncingOnClickListener {
    final PostsFragment_ViewBinding binding;
    final PostsFragment fragment;

    FaqClickListener(PostsFragment_ViewBinding viewBinding, PostsFragment postsFragm) {
        binding = viewBinding;
        fragment = postsFragm;
    }

    @Override
    public void doClick(View v) {
        fragment.toFaq();
    }
}

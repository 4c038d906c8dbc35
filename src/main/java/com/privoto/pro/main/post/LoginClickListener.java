/*
 * Forwards a debounced tap on the login button to PostsFragment.toLogin; PostsFragment_ViewBinding
 * attaches it to the toLogin view and removes it in unbind.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final PostsFragment_ViewBinding binding;
    final PostsFragment fragment;

    LoginClickListener(PostsFragment_ViewBinding viewBinding, PostsFragment postsFragm) {
        binding = viewBinding;
        fragment = postsFragm;
    }

    @Override
    public void doClick(View v) {
        fragment.toLogin();
    }
}

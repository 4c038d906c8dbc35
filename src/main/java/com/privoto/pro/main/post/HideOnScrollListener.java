/*
 * Fling listener that stops and hides one given view whenever the list is flung.
 */
package com.privoto.pro.main.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the guide arrow on any fling of the offer list; returning false leaves the fling to the
 * list's normal handling.
 */
class HideOnScrollListener extends RecyclerView.OnFlingListener {
    final PostsFragment fragment;
    final View view;

    HideOnScrollListener(PostsFragment postsFragment, View view) {
        fragment = postsFragment;
        this.view = view;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // The animation is cleared before the view is hidden, so the view stops drawing the
        // animated state.
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
        return false;
    }
}

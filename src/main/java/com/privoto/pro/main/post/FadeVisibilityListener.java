/*
 * Ties a view's visibility to one animation's lifetime: the view is visible from the animation's
 * start and invisible after its end.
 */
package com.privoto.pro.main.post;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the guide arrow while its animation runs and hides it when the animation ends.
 */
class FadeVisibilityListener implements Animation.AnimationListener {
    final PostsFragment fragment;
    final View view;

    FadeVisibilityListener(PostsFragment postsFragment, View view) {
        fragment = postsFragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so nothing around it
        // shifts when it hides.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

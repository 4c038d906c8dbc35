/*
 * Runs when the arrow-hint timer completes: it stops the hint arrow's animation, hides the arrow
 * while keeping its layout space, and makes the like or follow view clickable again.
 */
package com.privoto.pro.main.home;

import android.view.View;

import io.reactivex.functions.Action;

class AnimationEndRunnable implements Action {
    final HomeRecycleViewFragment fragment;
    final View view;
    final View secondView;

    AnimationEndRunnable(HomeRecycleViewFragment fragment, View view, View secondView) {
        this.fragment = fragment;
        this.view = view;
        this.secondView = secondView;
    }


    @Override
    public void run() {
        view.clearAnimation();
        view.invalidate();
        view.setVisibility(View.INVISIBLE);
        secondView.setClickable(true);
    }
}

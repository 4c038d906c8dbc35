/*
 * Animation listener that makes one view visible as soon as the animation starts and makes a
 * second view clickable only once the animation ends, so that view cannot be tapped while the
 * animation runs.
 */
package com.privoto.pro.main.home;

import android.view.View;
import android.view.animation.Animation;

class ShowViewAnimationListener implements Animation.AnimationListener {
    final HomeRecycleViewFragment fragment;
    final View showView;
    final View enableView;

    ShowViewAnimationListener(HomeRecycleViewFragment homeRecycleViewFragment, View view, View view2) {
        this.fragment = homeRecycleViewFragment;
        this.showView = view;
        this.enableView = view2;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.enableView.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.showView.setVisibility(View.VISIBLE);
    }
}

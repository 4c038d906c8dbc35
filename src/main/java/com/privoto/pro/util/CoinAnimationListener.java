/*
 * Animation.AnimationListener bound to one view: the start callback makes the view visible and the
 * end callback makes it clickable again, while repeats do nothing. The view's visibility and
 * clickability therefore follow the animation's own start and end.
 */
package com.privoto.pro.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the "+coins" view while its animation plays and lets it take taps again at the end.
 * Hiding it is left to the timer in CoinAnimationHelper.
 */
final class CoinAnimationListener implements Animation.AnimationListener {
    final View view;

    CoinAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Writes the final coin count into the fragment's coin text view once its animator finishes, so
 * the view ends on the exact number whatever frames the animation showed.
 */
package com.privoto.pro.main.store;

import android.animation.Animator;

/**
 * coinCount is fixed when the listener is built, so each animation needs its own listener holding
 * its target value.
 */
class StoreCoinCountAnimatorListener implements Animator.AnimatorListener {
    final StoreFragment fragment;
    final int coinCount;
    StoreCoinCountAnimatorListener(StoreFragment fragment, int coinCount) {
        this.fragment = fragment;
        this.coinCount = coinCount;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelling an animator also runs onAnimationEnd, so the final count is written even
        // after a cancel.
        fragment.tvCoinCount.setText("" + coinCount);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * Animator callback that writes the target coin count into the fragment's tvCoinCount label when
 * an animation ends, so the label ends on the exact figure whatever intermediate values were
 * drawn.
 */
package com.privoto.pro.main.home;

import android.animation.Animator;

class CoinCountAnimatorListener implements Animator.AnimatorListener {

    final HomeFragment fragment;

    final int count;

    CoinCountAnimatorListener(HomeFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Concatenating with an empty string turns the int into its decimal text, e.g. 120 becomes
        // "120".
        fragment.tvCoinCount.setText(count + "");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

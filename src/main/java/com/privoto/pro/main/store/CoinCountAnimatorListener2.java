package com.privoto.pro.main.store;

import android.animation.Animator;

class CoinCountAnimatorListener2 implements Animator.AnimatorListener {
    final StoreFragment fragment;
    final int coinCount;
    CoinCountAnimatorListener2(StoreFragment fragment, int coinCount) {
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

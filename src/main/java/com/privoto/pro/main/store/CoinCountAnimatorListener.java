/*
 * Writes a fixed coin total into the lottery screen's counter when an animation ends; the other
 * callbacks do nothing.
 */
package com.privoto.pro.main.store;

import android.animation.Animator;

class CoinCountAnimatorListener implements Animator.AnimatorListener {
    final int coinCount;
    final LotteryActivity activity;

    CoinCountAnimatorListener(LotteryActivity lotteryActivity, int coinCount) {
        this.activity = lotteryActivity;
        this.coinCount = coinCount;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Concatenation makes a String, so setText does not read the int as a resource id.
        this.activity.tvCoinCount.setText(coinCount + "");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}

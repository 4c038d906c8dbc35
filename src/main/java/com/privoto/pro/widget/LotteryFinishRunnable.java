/*
 * Runnable that LotteryView posts when a spin's animator ends; it reads and writes the view's
 * package-private fields directly.
 */
package com.privoto.pro.widget;

class LotteryFinishRunnable implements Runnable {
    final LotteryView view;

    LotteryFinishRunnable(LotteryView view) {
        this.view = view;
    }

    public void run() {
        // Reports the result first, then resets rollState to 0. Throws if lotteryListener is null.
        this.view.lotteryListener.onLotteryFinished(this.view.resultIndex);
        this.view.rollState = 0;
    }
}

/*
 * Follows TigerSpinStartRunnable in a staggered reel spin: it scrolls reel2 to the shared target
 * index spinFrames, then 5 ms later, on reel3's queue, starts TigerPhaseTwoRunnable.
 */
package com.privoto.pro.main.store;

class TigerPhaseOneRunnable implements Runnable {
    final TigerSpinStartRunnable parent;

    TigerPhaseOneRunnable(TigerSpinStartRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.reel2.smoothScrollToPosition(parent.activity.spinFrames);
        parent.activity.reel3.postDelayed(new TigerPhaseTwoRunnable(this), 5);
    }
}

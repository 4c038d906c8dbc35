/*
 * Fourth step of the reel spin chain: scrolls reel4 to spinFrames, then posts TigerRefreshRunnable
 * on reel5 with a 5 ms delay, reaching the activity through three parent links.
 */
package com.privoto.pro.main.store;

class TigerPhaseThreeRunnable implements Runnable {
    final TigerPhaseTwoRunnable parent;

    TigerPhaseThreeRunnable(TigerPhaseTwoRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.parent.activity.reel4.smoothScrollToPosition(parent.parent.parent.activity.spinFrames);
        parent.parent.parent.activity.reel5.postDelayed(new TigerRefreshRunnable(this), 5);
    }
}

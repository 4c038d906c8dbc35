/*
 * Next step after TigerPhaseOneRunnable: scrolls reel3 to spinFrames and, 5 ms later via reel4,
 * runs TigerPhaseThreeRunnable, reaching the activity through two parent links.
 */
package com.privoto.pro.main.store;

class TigerPhaseTwoRunnable implements Runnable {
    final TigerPhaseOneRunnable parent;

    TigerPhaseTwoRunnable(TigerPhaseOneRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.activity.reel3.smoothScrollToPosition(parent.parent.activity.spinFrames);
        parent.parent.activity.reel4.postDelayed(new TigerPhaseThreeRunnable(this), 5);
    }
}

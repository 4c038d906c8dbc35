/*
 * Scrolls the activity's reel5 view to the spinFrames position reached through the holder chain,
 * then removes all its scroll listeners and attaches one new TigerScrollListener.
 */
package com.privoto.pro.main.store;

class TigerRefreshRunnable implements Runnable {
    final TigerPhaseThreeRunnable holder;

    TigerRefreshRunnable(TigerPhaseThreeRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.parent.parent.parent.activity.reel5.smoothScrollToPosition(holder.parent.parent.parent.activity.spinFrames);
        holder.parent.parent.parent.activity.reel5.clearOnScrollListeners();
        holder.parent.parent.parent.activity.reel5.addOnScrollListener(new TigerScrollListener(this));
    }
}

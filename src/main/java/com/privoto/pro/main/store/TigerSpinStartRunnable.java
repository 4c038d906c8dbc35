/*
 * Runnable that starts a spin for a given TigerRes; it keeps the response so the runnable it
 * chains can read it through this object.
 */
package com.privoto.pro.main.store;

import com.privoto.pro.data.bean.reponse.TigerRes;

/**
 * Starts the first reel with the activity's frames, then runs the next phase 5 ms later on the
 * second reel.
 */
class TigerSpinStartRunnable implements Runnable {
    final TigerActivity activity;
    final TigerRes response;

    TigerSpinStartRunnable(TigerActivity tigerActivity, TigerRes tigerRes) {
        this.activity = tigerActivity;
        this.response = tigerRes;
    }

    @Override
    public void run() {
        // spinFrames is the adapter position reel1 scrolls toward; reel1 starts before the second
        // reel is touched.
        this.activity.reel1.smoothScrollToPosition(this.activity.spinFrames);
        // TigerPhaseOneRunnable receives this runnable, not the activity, so it reaches both
        // activity and response through these fields.
        this.activity.reel2.postDelayed(new TigerPhaseOneRunnable(this), 5);
    }
}

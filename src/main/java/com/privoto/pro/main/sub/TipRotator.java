/*
 * Cycles the activity's tip switcher every three seconds by reposting itself on the activity's
 * handler, so the loop runs until it is removed from that handler.
 */
package com.privoto.pro.main.sub;

class TipRotator implements Runnable {
    final SubActivity activity;

    TipRotator(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // After the last tip, show the countdown text and start over
        if (activity.retryCount == activity.tips.length - 1) {
            activity.vipTipsSw.setText(activity.timerText);
            activity.retryCount = 0;
        } else {
            // With three tips the switcher shows tips[0], tips[1], then timerText, and repeats.
            activity.vipTipsSw.setText(activity.tips[activity.retryCount]);
            activity.retryCount++;
        }
        activity.handler.postDelayed(this, 3000);
    }
}

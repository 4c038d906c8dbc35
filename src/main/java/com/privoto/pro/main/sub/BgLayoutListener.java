/*
 * Captures the background view's full measured width and layout params on the activity after its
 * first layout pass, then starts the two-minute timer that shrinks that width.
 */
package com.privoto.pro.main.sub;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class BgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SubActivity activity;

    BgLayoutListener(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the width changes the timer makes later don't run this again and
        // restart the timer.
        activity.bgLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.tipIndex = activity.bgLayout.getMeasuredWidth();
        activity.flashLayoutParams = (FrameLayout.LayoutParams) activity.bgLayout.getLayoutParams();
        activity.unusedTimer = new BgWidthCountDownTimer(this, 2 * 60 * 1000, 10);
        activity.unusedTimer.start();
    }
}

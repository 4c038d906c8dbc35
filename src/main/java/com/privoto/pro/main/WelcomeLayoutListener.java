/*
 * Keeps WelcomeActivity's adMedia view at a width-to-height ratio of 1.91 and centered in its
 * parent, recalculated on each layout pass.
 */
package com.privoto.pro.main;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class WelcomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final WelcomeActivity activity;

  WelcomeLayoutListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) activity.adMedia.getLayoutParams();
    // For example, a width of 1080 gives 1080 / 1.91 ≈ 565.4, which the int cast truncates to 565.
    layoutParams.height = (int) (activity.adMedia.getWidth() / 1.91F);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    activity.adMedia.setLayoutParams(layoutParams);
  }
}

/*
 * Scroller whose scrolls always last the stored duration, 4000 ms unless setDuration changes it.
 * Both startScroll overloads end at the five-argument one, which ignores the duration passed in
 * and uses the field instead.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 控制Viewpager滑动的时长
 */
public class ScrollerWithDuration extends Scroller {
  public int duration = 4000;
  public ScrollerWithDuration(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy) {
    startScroll(startX, startY, dx, dy, duration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The duration parameter is deliberately unused, so a ViewPager's own computed duration is
    // replaced.
    super.startScroll(startX, startY, dx, dy, this.duration);
  }
}

/*
 * A ViewPager for use inside another scrolling parent; on each move it decides whether that parent
 * may intercept the gesture. It also catches IllegalArgumentException from ViewPager's own touch
 * handling.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {
    private float startX;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downX;
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event first claims the gesture; the ACTION_MOVE checks below may hand it back.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                downX = ev.getX();
                // startX and downX both hold the down position: startX is used for the edge test
                // and downX for the direction test.
                startX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();

                final float dx = Math.abs(x - lastX);
                final float dy = Math.abs(y - lastY);

                totalDx += dx;
                totalDy += dy;

                lastX = x;
                lastY = y;

                // Hands the gesture back when it began within 100px of the left edge or is mostly
                // vertical, e.g. a totalDx of 30 against a totalDy of 45.
                if (startX < 100 || totalDx < totalDy) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }

                // keep the gesture only while the pager can still scroll in that direction
                if (getCurrentItem() == 0) {
                    // On the first page, a leftward drag keeps the gesture if more than one page
                    // exists; with one page, or on a rightward drag, the parent may intercept.
                    if (x < downX && getCurrentItem() != getAdapter().getCount() - 1) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (getCurrentItem() == getAdapter().getCount() - 1
                        && x <= downX) {
                    // On the last page, a leftward drag or no horizontal change lets the parent
                    // intercept.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // After the exception is logged, returning false leaves the event with the children.
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}

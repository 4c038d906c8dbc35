/*
 * ViewPager subclass whose only change is to onInterceptTouchEvent. Both standard constructors
 * pass straight to ViewPager, so it can be created in code or from XML.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that survives the IllegalArgumentException ("pointerIndex out of range") ViewPager can
 * throw on fast multi-touch: the exception is logged and the event is not intercepted.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event to the children, so the pager does not start a
            // swipe from it.
            return false;
        }
    }
}

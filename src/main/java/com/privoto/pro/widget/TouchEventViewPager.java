/*
 * ViewPager that, when constructed, uses reflection to replace its private mScroller with a
 * ScrollerWithDuration fixed at 800 ms and a LinearOutSlowInInterpolator, so every page change
 * animates for that time. Each touch event reaching onTouchEvent first posts the string
 * "ViewPagerTouch" to the default EventBus. The dispatch and intercept overrides only delegate to
 * the superclass.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

public class TouchEventViewPager extends ViewPager {
    public TouchEventViewPager(Context context) {
        super(context);
        initScroller(this, context);
    }

    public TouchEventViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(this, context);
    }

    // 通过反射替换mScroller，控制滑动时长
    private void initScroller(ViewPager viewPager, Context context) {
        try {
            // Any reflection failure, such as the field not being found, is printed and the pager
            // keeps its default scroller.
            Class<?> clazz = Class.forName("androidx.viewpager.widget.ViewPager");
            Field mScroller = clazz.getDeclaredField("mScroller");
            ScrollerWithDuration scroller = new ScrollerWithDuration(context, new LinearOutSlowInInterpolator());
            scroller.setDuration(800);
            mScroller.setAccessible(true);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Posted for every event that reaches here, including each move, so subscribers receive
        // many posts per gesture.
        EventBus.getDefault().post("ViewPagerTouch");
        return super.onTouchEvent(ev);
    }
}

/*
 * Only smoothScrollToPosition changes. Each call builds a LinearSmoothScroller whose time per
 * pixel depends on the screen density, sets the target position and starts it.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls run four times slower than RecyclerView's
 * default, so a slot reel visibly rolls through its symbols.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    // Time to scroll one inch of pixels. LinearSmoothScroller uses 25 ms.
    private static final float MILLISECONDS_PER_INCH = 100f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 440 dpi, 100 / 440 is about 0.23 ms, so scrolling
                // 1000 px takes about 230 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

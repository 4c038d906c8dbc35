/*
 * Abstract base for animated drawables. It holds a running flag, a colour array and a Handler
 * bound to the main looper, which subclasses use to schedule and cancel Runnables. setProgress
 * forwards to the abstract setProgressWithAnimation with looping turned off. Alpha and
 * colour-filter calls are ignored, and the opacity is always reported as translucent.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

/**
 * 加载动画
 */
public abstract class LoadingAnimDrawable extends Drawable implements Animatable {

    private final Context context;
    /**
     * Changed only through setRunning; isRunning just reports it back.
     */
    private boolean running;
    private Handler handler;
    /**
     * Null until setColors is called; the varargs array is stored and returned as the same
     * reference.
     */
    private int[] colors;

    public LoadingAnimDrawable(Context context) {
        this.context = context;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    protected int dpToPx(int dp) {
        // The cast truncates toward zero, e.g. 3 dp at density 2.625 gives 7.875, which becomes 7
        // px.
        return (int) TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public void setProgress(float percentage) {
        setProgressWithAnimation(percentage, false);
    }

    public abstract void setProgressWithAnimation(float percentage, boolean shouldLoop);


    /**
     * A delay of 0 still queues the task, so it runs on a later pass of the main loop, not inline.
     */
    protected void postTask(Runnable task) {
        postTaskDelayed(task, 0);
    }

    protected void postTaskDelayed(Runnable task, int delay) {
        // The handler is created on first use and tied to the main looper, so posted tasks run on
        // the UI thread whichever thread posts them.
        if (handler == null) {
            synchronized (LoadingAnimDrawable.class) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.postDelayed(task, delay);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }


    protected Context getContext() {
        return context;
    }

    protected void removeTask(Runnable task) {
        // If nothing was ever posted, there is no handler and this does nothing.
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

}

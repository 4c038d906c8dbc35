/*
 * Extends LoadingAnimDrawable and uses its running flag, colour list and task posting. While
 * running, a frameTask that reposts itself advances frame about every 16 ms. draw derives the
 * colour, sweep and start angle from frame alone while running, and from progress otherwise. start
 * resets frame to 0, and stop ends the task and zeroes progress.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Material-style circular spinner for the pull-to-refresh header and load-more footer. While
 * pulled, setProgress grows an arc in the first colour (a full pull, 1.0, gives a 270 degree arc).
 * Once started, the arc turns and breathes, switching to the next colour on every breath, until
 * stop.
 */
public class MaterialSpinnerDrawable extends LoadingAnimDrawable {
    /**
     * Delay between frames in ms, about 62 frames a second.
     */
    private static final int FRAME_DELAY = 16;
    // Frames for one grow-and-shrink of the arc; the colour changes after each.
    private static final int FRAMES_PER_BREATH = 80;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;
    private int frame;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidateSelf();
            // Reposts itself each time; the loop ends only when stop calls removeTask.
            postTaskDelayed(this, FRAME_DELAY);
        }
    };

    public MaterialSpinnerDrawable(Context context) {
        super(context);
        backgroundPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(dpToPx(3));
        setColors(Color.BLUE);
    }

    /** Shows the arc for a pull of this fraction; with shouldLoop the spinner then keeps turning. */
    @Override
    public void setProgressWithAnimation(float percentage, boolean shouldLoop) {
        progress = percentage;
        invalidateSelf();
        if (shouldLoop) {
            start();
        }
    }

    @Override
    public void start() {
        // A second start while running keeps the current frame, so the colour and angle don't
        // jump.
        if (isRunning()) {
            return;
        }
        setRunning(true);
        frame = 0;
        postTask(frameTask);
    }

    @Override
    public void stop() {
        setRunning(false);
        removeTask(frameTask);
        // Zeroed so that a draw after stop shows no arc until new progress is set.
        progress = 0;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint);

        // The arc's box is inset by 40% of the radius on each side; for a 100 px circle (radius
        // 50) that gives a 60 px square.
        float inset = radius / 2.5f;
        arcBounds.set(bounds.exactCenterX() - radius + inset, bounds.exactCenterY() - radius + inset,
                bounds.exactCenterX() + radius - inset, bounds.exactCenterY() + radius - inset);
        int[] colors = getColors();
        float startAngle;
        float sweepAngle;
        if (isRunning()) {
            int breath = frame / FRAMES_PER_BREATH;
            float phase = (frame % FRAMES_PER_BREATH) / (float) FRAMES_PER_BREATH;
            // breath picks the colour: frames 0..79 use colors[0] and frames 80..159 use
            // colors[1], wrapping round the array.
            arcPaint.setColor(colors[breath % colors.length]);
            // Grows from 20 to 270 degrees in the first half of a breath, shrinks back in the
            // second, while the whole arc keeps turning.
            sweepAngle = 20 + 250 * (phase < 0.5f ? phase * 2 : (1 - phase) * 2);
            // At 6 degrees per frame the arc makes a full turn every 60 frames, about 960 ms at 16
            // ms per frame.
            startAngle = frame * 6f;
        } else {
            arcPaint.setColor(colors[0]);
            sweepAngle = 270 * Math.min(progress, 1f);
            // The arc's start follows the pull, from -90 (the top) at 0 to +90 at 1.0, while the
            // sweep stops growing at 270.
            startAngle = -90 + 180 * progress;
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }
}

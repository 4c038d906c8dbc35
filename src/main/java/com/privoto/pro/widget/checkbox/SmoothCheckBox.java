/*
 * Draws a round check box from one fraction between 0 and 1. The ring is always painted, and the
 * filled disc and tick grow with the fraction. setChecked with animate runs a ValueAnimator from
 * the current fraction to the target and redraws on each frame; without animate the fraction jumps
 * straight to 0 or 1. The view never toggles itself, so callers keep its state in step with their
 * own clicks.
 */
package com.privoto.pro.widget.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round check box: a grey ring when unchecked, a green disc with a white tick when checked.
 * Tapping does not change it; the screens set it from their own click listeners, so three boxes
 * can act as one radio group.
 */
public class SmoothCheckBox extends View {
    private static final long ANIM_DURATION = 300;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    /**
     * The target state changes as soon as setChecked is called, so isChecked reports the new value
     * while the animation is still running.
     */
    private boolean checked;
    // 0 = unchecked look, 1 = checked look; in between while animating.
    private float fraction;
    /**
     * Only the latest animator is kept, so each setChecked cancels the previous one before it
     * touches fraction.
     */
    private ValueAnimator animator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp(1.5f));
        ringPaint.setColor(Color.parseColor("#BDBDBD"));
        fillPaint.setColor(Color.parseColor("#2BB24C"));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(dp(2f));
        tickPaint.setColor(Color.WHITE);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state at once, without animation. */
    public void setChecked(boolean checked) {
        if (animator != null) {
            // Cancelling first stops a running animation's update listener from overwriting the
            // fraction set below.
            animator.cancel();
        }
        this.checked = checked;
        fraction = checked ? 1f : 0f;
        invalidate();
    }

    /** Sets the state; with animate the disc and tick grow in (or shrink away) over 300 ms. */
    public void setChecked(boolean checked, boolean animate) {
        if (!animate) {
            setChecked(checked);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        this.checked = checked;
        // Starting from the current fraction rather than from 0 or 1 lets a reversal carry on
        // smoothly: unchecking at 0.6 shrinks from 0.6 down to 0.
        animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 22dp unless the layout gives a size.
        int size = (int) dp(22);
        // resolveSize takes the exact size from an EXACTLY spec, the smaller of 22dp and the limit
        // under AT_MOST, and 22dp when the size is unspecified.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the full stroke width keeps the ring inside the bounds; at 2x density a 22dp
        // box is 44px, so the radius is 22 - 3 = 19px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // At fraction 0 only the ring is drawn.
        if (fraction <= 0f) {
            return;
        }
        canvas.drawCircle(cx, cy, radius * fraction, fillPaint);
        tickPath.reset();
        // The tick's points are fractions of the full radius, so the tick keeps its size while the
        // disc grows and only fades in through alpha.
        tickPath.moveTo(cx - radius * 0.45f, cy);
        tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
        // Alpha follows the fraction: halfway through an animation it is (int)(255 * 0.5) = 127.
        tickPaint.setAlpha((int) (255 * fraction));
        canvas.drawPath(tickPath, tickPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

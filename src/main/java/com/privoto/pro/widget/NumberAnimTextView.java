/*
 * animateNumber builds a ValueAnimator over BigDecimal values with an ease-in-out curve. The
 * update and end listeners it attaches read prefixString, postfixString and numEnd back from this
 * view and use formatNumber, which is why those members are package-private.
 */
package com.privoto.pro.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * TextView that counts from one number to another, for example a coin balance going from 120 to
 * 150. Frames show prefixString + the number with thousands separators + postfixString
 * (NumberAnimUpdateListener); the last frame shows numEnd as given (NumberAnimEndListener).
 */
public class NumberAnimTextView extends AppCompatTextView {
    String prefixString = "";
    String postfixString = "";
    /**
     * The text of end, replaced at the start of each run.
     */
    String numEnd;
    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Length of the next animateNumber run in milliseconds (1000 until set). */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Counts from start to end. A run still going is stopped first. */
    public void animateNumber(int start, int end) {
        if (animator != null) {
            // The old animator is cancelled while numEnd still holds its end value.
            animator.cancel();
        }
        numEnd = String.valueOf(end);
        // start and end become exact BigDecimals, so the evaluator scales their difference without
        // int rounding.
        animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(start), new BigDecimal(end));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new NumberAnimUpdateListener(this));
        animator.addListener(new NumberAnimEndListener(this));
        animator.start();
    }

    /** Rounds to a whole number with thousands separators, for example 1234.6 gives "1,235". */
    String formatNumber(BigDecimal number) {
        // Uses the default locale's separator symbols. DecimalFormat rounds half-even, so 2.5
        // gives "2" and 3.5 gives "4".
        return new DecimalFormat("#,##0").format(number);
    }

    private static class BigDecimalEvaluator implements TypeEvaluator<BigDecimal> {
        @Override
        public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
            // Computes start + (end - start) × fraction; from 120 to 150 at fraction 0.5 that
            // gives 135. The float fraction becomes a BigDecimal of its exact binary value, so
            // values in between carry long fractions until they are formatted.
            return startValue.add(endValue.subtract(startValue).multiply(new BigDecimal(fraction)));
        }
    }
}

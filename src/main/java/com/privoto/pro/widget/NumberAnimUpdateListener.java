/*
 * On each animation frame, shows the animated value, formatted by the view's formatNumber, between
 * the view's prefix and postfix; the animator must produce BigDecimal values or the cast fails.
 */
package com.privoto.pro.widget;

import android.animation.ValueAnimator;

import java.math.BigDecimal;

class NumberAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NumberAnimTextView view;

    NumberAnimUpdateListener(NumberAnimTextView view) {
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        BigDecimal mid = (BigDecimal) animation.getAnimatedValue();
        this.view.setText(this.view.prefixString + this.view.formatNumber(mid) + this.view.postfixString);
    }
}

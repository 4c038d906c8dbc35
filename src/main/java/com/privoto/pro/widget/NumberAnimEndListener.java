/*
 * When an animation ends, sets the view's text to its prefix, its raw numEnd and its postfix,
 * replacing whatever the last animated frame showed.
 */
package com.privoto.pro.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NumberAnimEndListener extends AnimatorListenerAdapter {
    final NumberAnimTextView view;

    NumberAnimEndListener(NumberAnimTextView view) {
        this.view = view;
    }

    public void onAnimationEnd(Animator animation) {
        this.view.setText(this.view.prefixString + this.view.numEnd + this.view.postfixString);
    }
}

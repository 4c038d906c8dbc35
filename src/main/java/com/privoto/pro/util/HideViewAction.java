/*
 * An RxJava completion action that stops any running animation on the view, forces a redraw, and
 * hides the view while it keeps its layout space.
 */
package com.privoto.pro.util;

import android.view.View;

import io.reactivex.functions.Action;

final class HideViewAction implements Action {
    final View view;

    HideViewAction(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearAnimation();
        view.invalidate();
        view.setVisibility(View.INVISIBLE);
    }
}

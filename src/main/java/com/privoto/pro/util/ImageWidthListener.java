/*
 * Sizes an image inside a dialog layout once the layout has a measured width, centering it in a
 * box whose height is two fifths of its width.
 */
package com.privoto.pro.util;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syridex.common.util.DisplayUtils;

final class ImageWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageView imageView;
    final LinearLayout layout;

    ImageWidthListener(ImageView imageView, LinearLayout layout) {
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // First pass only: setting the params asks for another pass, which would lay the dialog out forever.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The cast needs a FrameLayout parent.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        int w = layout.getWidth();
        // Example in pixels: a 1000px layout with dpToPx(30) = 90 gives width 910 and height 910 *
        // 2 / 5 = 364, with integer division dropping any fraction.
        lp.width = w - DisplayUtils.dpToPx(30.0F);
        lp.height = lp.width * 2 / 5;
        lp.gravity = Gravity.CENTER;
        imageView.setLayoutParams(lp);
    }
}

/*
 * Resizes the image on every global layout pass to fit its container's width and keep an 11:15
 * height-to-width ratio, centred. The image's layout params must be FrameLayout.LayoutParams for
 * the cast to succeed.
 */
package com.privoto.pro.util;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syridex.common.util.DisplayUtils;

final class ImageSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageView image;
    final LinearLayout container;

    ImageSizeListener(ImageView image, LinearLayout container) {
        this.image = image;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = container.getWidth() - DisplayUtils.dpToPx(30);
        // Integer arithmetic: a 330 px container with 30 dp equal to 30 px gives a width of 300
        // and a height of 300 * 11 / 15 = 220.
        layoutParams.height = layoutParams.width * 11 / 15;
        layoutParams.gravity = Gravity.CENTER;
        image.setLayoutParams(layoutParams);
    }
}

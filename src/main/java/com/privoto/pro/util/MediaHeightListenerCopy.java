/*
 * Global-layout callback that recomputes a media view's height from its width on each layout pass,
 * keeping a fixed landscape shape.
 */
package com.privoto.pro.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.MediaView;

final class MediaHeightListenerCopy implements ViewTreeObserver.OnGlobalLayoutListener {
    final MediaView mediaView;

    MediaHeightListenerCopy(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onGlobalLayout() {
        // Keep a 1.91:1 width-to-height ratio
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        // Example: a 573px width gives 300px. The int cast truncates, so any fraction is dropped.
        lp.height = (int) (mediaView.getWidth() / (float) 1.91);
        mediaView.setLayoutParams(lp);
    }
}

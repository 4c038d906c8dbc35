/*
 * Global-layout callback that sets a media view's height from its current width, so the view keeps
 * its shape whenever layout runs.
 */
package com.privoto.pro.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.MediaView;

final class MediaHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MediaView mediaView;

    MediaHeightListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onGlobalLayout() {
        // Keep a 1.91:1 width-to-height ratio
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        // Example: a 382px width gives 200px. The cast truncates, and a width of 0 before
        // measuring gives height 0.
        lp.height = (int) (mediaView.getWidth() / (float) 1.91);
        mediaView.setLayoutParams(lp);
    }
}

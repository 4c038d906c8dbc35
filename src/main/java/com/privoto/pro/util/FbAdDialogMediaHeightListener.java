/*
 * Global-layout listener that stays on the media view's ViewTreeObserver. On each pass it reads
 * the view's current width and writes the derived height into its layout params.
 */
package com.privoto.pro.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.MediaView;

/**
 * Same 1.91:1 sizing as MediaHeightOwnerListener; the FbAdDialogLoadListener owner is stored but
 * not read.
 */
class FbAdDialogMediaHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FbAdDialogLoadListener owner;
    final MediaView mediaView;

    FbAdDialogMediaHeightListener(FbAdDialogLoadListener owner, MediaView mediaView) {
        this.owner = owner;
        this.mediaView = mediaView;
    }

    @Override
    public void onGlobalLayout() {
        // Keep a 1.91:1 width-to-height ratio
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        // Example: width 382 px gives 200 px; the fraction is dropped by the int cast.
        lp.height = (int) (mediaView.getWidth() / (float) 1.91);
        // The new height only takes effect once the params are set back, which requests a new
        // layout.
        mediaView.setLayoutParams(lp);
    }
}

/*
 * Layout callback that NativeAdLoadListener attaches to the ad's media view. On each global layout
 * pass it recomputes the view's height from its width.
 */
package com.privoto.pro.util;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.MediaView;

class MediaHeightOwnerListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NativeAdLoadListener owner;
    final MediaView mediaView;

    MediaHeightOwnerListener(NativeAdLoadListener owner, MediaView mediaView) {
        this.owner = owner;
        this.mediaView = mediaView;
    }

    @Override
    public void onGlobalLayout() {
        // Keep a 1.91:1 width-to-height ratio
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        // Example: a width of 764px gives 764 / 1.91 = 400px after truncation to int.
        lp.height = (int) (mediaView.getWidth() / (float) 1.91);
        mediaView.setLayoutParams(lp);
    }
}

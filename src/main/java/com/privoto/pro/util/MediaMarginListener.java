/*
 * Global-layout callback that fits a media view into its FrameLayout with 1dp margins on three
 * sides and a 1.91:1 height. It then gives the supplied container the dialog ad background.
 */
package com.privoto.pro.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;
import com.syridex.common.util.DisplayUtils;
import com.infflowshgx.nazablue.R;

final class MediaMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MediaView mediaView;
    final View containerView;

    MediaMarginListener(MediaView mediaView, View containerView) {
        this.mediaView = mediaView;
        this.containerView = containerView;
    }

    @Override
    public void onGlobalLayout() {
        // The cast throws ClassCastException unless the parent is a FrameLayout. A 191px width
        // gives a 100px height, and the bottom margin stays 0.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mediaView.getLayoutParams();
        lp.setMargins(
                DisplayUtils.dpToPx(1.0F),
                DisplayUtils.dpToPx(1.0F),
                DisplayUtils.dpToPx(1.0F), 0);
        lp.height = (int) (mediaView.getWidth() / (float) 1.91);
        mediaView.setLayoutParams(lp);
        containerView.setBackgroundResource(R.drawable.dialog_ad_bg);
    }
}

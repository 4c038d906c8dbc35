/*
 * Global-layout callback for the banner-style ad dialog that resizes the media view and styles the
 * ad view held by its owning NativeAdBannerLoadListener.
 */
package com.privoto.pro.util;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;
import com.syridex.common.util.DisplayUtils;
import com.infflowshgx.nazablue.R;

class BannerMediaMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NativeAdBannerLoadListener owner;
    final MediaView mediaView;

    BannerMediaMarginListener(NativeAdBannerLoadListener owner, MediaView mediaView) {
        this.owner = owner;
        this.mediaView = mediaView;
    }

    @Override
    public void onGlobalLayout() {
        // The cast needs a FrameLayout parent. Margins are 1dp on left, top and right with none
        // below. Height keeps a 1.91:1 ratio, so a 382px-wide view gets 200px.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mediaView.getLayoutParams();
        lp.setMargins(
                DisplayUtils.dpToPx(1.0F),
                DisplayUtils.dpToPx(1.0F),
                DisplayUtils.dpToPx(1.0F), 0);
        lp.height = (int) (mediaView.getWidth() / (float) 1.91);
        mediaView.setLayoutParams(lp);
        owner.adView.setBackgroundResource(R.drawable.dialog_ad_bg);
    }
}

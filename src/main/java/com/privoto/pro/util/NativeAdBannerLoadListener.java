/*
 * Fills a banner-style ad view with a Facebook native ad once the SDK reports it loaded, then
 * hands the view to the SDK for click and impression tracking. The constructor captures the ad,
 * the inflated view, a context and the NativeAdLayout. onAdLoaded copies text from the ad into
 * child views found by id and installs a BannerMediaMarginListener. That listener later sizes the
 * media view and reads adView back through this object. onAdLoaded then registers the clickable
 * views. Load errors and the other callbacks do nothing.
 */
package com.privoto.pro.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.privoto.pro.MyApplication;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

final class NativeAdBannerLoadListener implements NativeAdListener {
    final NativeAd nativeAd;
    final View adView;
    final Context context;
    final NativeAdLayout adLayout;

    NativeAdBannerLoadListener(NativeAd nativeAd, View adView, Context context, NativeAdLayout adLayout) {
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.context = context;
        this.adLayout = adLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any other ad, and stops when the view or context is missing,
        // leaving the view untouched.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (adView == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Unregister last ad
        MyApplication.setCachedNativeAd(nativeAd);
        nativeAd.unregisterView();

        // Add the AdChoicesView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        // Clearing the container first keeps repeated loads from stacking several AdChoices views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdMedia = adView.findViewById(R.id.adMedia);
        AdIconView nativeAdIcon = adView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
        TextView nativeAdBody = adView.findViewById(R.id.adTip);
        Button nativeAdCallToAction = adView.findViewById(R.id.downBtn);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Sizing is put off until the next layout pass, when the media view has a width to scale
        // from.
        BannerMediaMarginListener listener = new BannerMediaMarginListener(this, nativeAdMedia);
        ViewTreeObserver vto = nativeAdMedia.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(listener);

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adChoicesContainer);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adView);
        clickableViews.add(adLayout);

        // Register the clickable views for interaction.
        adLayout.setVisibility(View.VISIBLE);
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}

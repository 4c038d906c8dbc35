/*
 * Fills a native ad layout once its NativeAd has loaded. The constructor captures the ad, the
 * inflated adView holding the native_ad views, a context and the NativeAdLayout root. onAdLoaded
 * checks that the callback is for that ad, caches it, rebuilds the ad-choices container, copies
 * the ad's texts into the views and attaches a height listener to the media view. It then
 * registers adLayout and the listed views with the ad. Load errors are only logged, and the click,
 * impression and media-download callbacks do nothing.
 */
package com.privoto.pro.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.syridex.common.util.Logger;
import com.privoto.pro.MyApplication;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Like NativeAdLoadListener, but caches through setCachedNativeAd, binds adLayout as root and
 * leaves adView's background unchanged.
 */
final class FbAdDialogLoadListener implements NativeAdListener {
    /**
     * The ad this listener was made for; onAdLoaded acts only when the loaded ad is this same
     * object, compared by identity rather than equals.
     */
    final NativeAd nativeAd;
    final View adView;
    final Context context;
    /**
     * Passed both to AdOptionsView and to registerViewForInteraction, and made visible just before
     * registration; it is used without a null check, so it must be non-null when the ad loads.
     */
    final NativeAdLayout adLayout;

    FbAdDialogLoadListener(NativeAd nativeAd, View adView, Context context, NativeAdLayout adLayout) {
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.context = context;
        this.adLayout = adLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Load errors are only logged; the layout is left as it was.
        Logger.error(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad are ignored, and nothing happens without the ad, adView or
        // context.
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
        // The ad is cached in MyApplication first, then any earlier binding of it is cleared
        // before it is bound again.
        nativeAd.unregisterView();

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        // Emptying the container first leaves exactly one options view if the callback runs again.
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options view first in the container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        // The layout must hold all these native_ad ids; a missing one gives null and a later step
        // fails.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        // This same media view gets the layout listener below and is passed to
        // registerViewForInteraction as the ad's media view.
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The text is set whether or not the button is shown.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Every view here, including adView and adLayout, is registered to take clicks for the ad.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(adView);
        clickableViews.add(adLayout);

        // Attached before registration and never removed, so the media view stays at 1.91:1 on
        // every later layout pass.
        FbAdDialogMediaHeightListener listener = new FbAdDialogMediaHeightListener(this, nativeAdMedia);
        ViewTreeObserver vto = nativeAdMedia.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(listener);
        // Register the clickable views for interaction.
        adLayout.setVisibility(View.VISIBLE);
        // Binds adLayout as the ad's root, together with the media and icon views.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Clicks, impressions and media downloads need no handling here, so these three callbacks are
     * empty.
     */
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

/*
 * Fills a compact banner ad view from a Facebook NativeBannerAd once the ad reports loaded. It
 * uses only the icon, title, body and call to action, with no media view. The constructor captures
 * the ad, the inflated view, a context and the NativeAdLayout. onAdLoaded checks them and clears
 * any earlier binding. It then rebuilds the AdChoices container, sets the text and registers the
 * clickable views with the SDK. Errors and the other callbacks are ignored.
 */
package com.privoto.pro.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

final class NativeBannerAdLoadListener implements NativeAdListener {
    final NativeBannerAd nativeBannerAd;
    final View adView;
    final Context context;
    final NativeAdLayout adLayout;

    NativeBannerAdLoadListener(NativeBannerAd nativeAd, View adView, Context context, NativeAdLayout adLayout) {
        this.nativeBannerAd = nativeAd;
        this.adView = adView;
        this.context = context;
        this.adLayout = adLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Drops callbacks for other ads and stops on a missing view or context. It also stops
        // unless the SDK itself reports the ad as loaded.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        if (nativeBannerAd == null || adView == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (!nativeBannerAd.isAdLoaded()) {
            return;
        }
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the AdChoicesView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Removing old children before adding keeps a single AdChoices view at index 0 after
        // repeated loads.
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.adTitle);
        TextView nativeAdBody = adView.findViewById(R.id.adTip);
        Button nativeAdCallToAction = adView.findViewById(R.id.downBtn);

        // Set the Text.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(nativeBannerAd.getAdBodyText());
        // INVISIBLE keeps the button's space, so the row does not shift when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());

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
        // Unlike the NativeAd paths, this registers only the layout and the icon, since this view
        // has no MediaView. The layout is shown just before.
        nativeBannerAd.registerViewForInteraction(
                adLayout,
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

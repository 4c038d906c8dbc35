/*
 * Renders a full Facebook native ad into a dialog view when the SDK reports the ad loaded, and
 * logs the message of any load error. onAdLoaded checks that the ad matches and that the view and
 * context exist, and stores the ad in MyApplication as the buy pop-up fallback. It fills the
 * title, body, social context, sponsored label and call to action from the ad, then registers the
 * views for interaction. Media sizing is left to a MediaHeightOwnerListener on the media view's
 * tree observer, which recomputes the height on each layout pass.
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

final class NativeAdLoadListener implements NativeAdListener {
    final NativeAd nativeAd;
    final View adView;
    final Context context;
    final NativeAdLayout adLayout;

    NativeAdLoadListener(NativeAd nativeAd, View adView, Context context, NativeAdLayout adLayout) {
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.context = context;
        this.adLayout = adLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the SDK's message is logged; the view stays as it was.
        Logger.error(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Returns early for callbacks about any other ad instance, or when the view or context is
        // null, so nothing is cached or drawn.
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
        MyApplication.setBuyPopFallbackAd(nativeAd);
        nativeAd.unregisterView();

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdOptionsView is bound to adLayout here, while the ad itself is registered on adView
        // below.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        // Both the inner view and the outer NativeAdLayout are in the list, so taps on the whole
        // container reach the ad, not just taps on the listed children.
        clickableViews.add(adView);
        clickableViews.add(adLayout);

        // The listener is added before registration. The height is applied on the next layout,
        // once the media view has a width.
        MediaHeightOwnerListener listener = new MediaHeightOwnerListener(this, nativeAdMedia);
        ViewTreeObserver vto = nativeAdMedia.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(listener);
        // Register the clickable views for interaction.
        adLayout.setVisibility(View.VISIBLE);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // The background is set last and directly on adView, not from the layout listener as in
        // the banner path.
        adView.setBackgroundResource(R.drawable.dialog_ad_bg);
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

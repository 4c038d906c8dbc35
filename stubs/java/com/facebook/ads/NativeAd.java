// Ad stand-in for Audience Network's com.facebook.ads.NativeAd (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad with media; see NativeAdBase for what the stand-in answers. */
public class NativeAd extends NativeAdBase {

    /** The kind of media an ad carries; the placeholder carries none (UNKNOWN). */
    public enum AdCreativeType {
        /**
         * The SDK's enum also has VIDEO and CAROUSEL; this one keeps only IMAGE and UNKNOWN.
         */
        IMAGE, UNKNOWN
    }

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public AdCreativeType getAdCreativeType() {
        return AdCreativeType.UNKNOWN;
    }

    /** The placeholder has no social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** The placeholder has no sponsored label. */
    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
    }
}

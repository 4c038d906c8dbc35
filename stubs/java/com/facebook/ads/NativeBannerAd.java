// Ad stand-in for Audience Network's com.facebook.ads.NativeBannerAd (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;

/** A native ad without media; see NativeAdBase for what the stand-in answers. */
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}

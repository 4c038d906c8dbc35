// Ad stand-in for Audience Network's com.facebook.ads.AudienceNetworkAds (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;

/** The SDK's start. The stand-in's ads need nothing started. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}

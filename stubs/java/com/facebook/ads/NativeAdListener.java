// Ad stand-in for Audience Network's com.facebook.ads.NativeAdListener (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

/** Callbacks of a native ad, on the main thread. */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}

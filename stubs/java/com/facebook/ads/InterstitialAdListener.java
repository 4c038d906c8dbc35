// Ad stand-in for Audience Network's com.facebook.ads.InterstitialAdListener (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

/** Callbacks of an interstitial ad, on the main thread. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

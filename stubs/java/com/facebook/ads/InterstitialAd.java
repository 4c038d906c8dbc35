// Ad stand-in for Audience Network's com.facebook.ads.InterstitialAd (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load answers at once, on the main thread's next turn, and calls onAdLoaded;
 * show() reports the ad displayed and then dismissed, as a person closing it would, after which
 * the ad is used up until the next load. Nothing is shown on the screen.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A loaded placeholder never expires. */
    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * Unlike the SDK's show(), which returns a boolean, this returns nothing and reports a display
     * even when no ad is loaded; onLoggingImpression is never called.
     */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}

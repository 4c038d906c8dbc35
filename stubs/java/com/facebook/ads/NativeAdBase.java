// Ad stand-in for Audience Network's com.facebook.ads.NativeAdBase (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * What native ads share. A load answers at once, on the main thread's next turn (as the SDK calls
 * back), with a plain placeholder ad: a title, a body and a call to action. Until then, and after
 * destroy, the ad has no texts. Registered views are left as they are: the placeholder opens
 * nothing and counts no impression.
 */
public abstract class NativeAdBase implements Ad {

    /**
     * The SDK also has NONE; loadAd ignores the flag here, since the placeholder has no media to
     * cache.
     */
    public enum MediaCacheFlag {
        ALL
    }

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(MediaCacheFlag.ALL);
    }

    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (listener != null) {
                // Only onAdLoaded is ever called; the SDK also reports onMediaDownloaded once the
                // media is cached.
                listener.onAdLoaded(this);
            }
        });
    }

    /** Loads at once without a callback: NativeAdsManager hands the ad out itself. */
    void loaded() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public String getAdvertiserName() {
        return loaded ? "Sample ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "A placeholder where an Audience Network ad would be" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}

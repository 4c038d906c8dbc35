// Ad stand-in for Audience Network's com.facebook.ads.NativeAdsManager (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a number of native ads for one placement. loadAds answers at once, on the main thread's
 * next turn, with that many placeholder ads (see NativeAdBase); nextNativeAd then hands them out in
 * turn, over and over, and gives null before they are loaded.
 */
public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Context context;
    private final String placementId;
    private final int adsToLoad;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int adsToLoad) {
        this.context = context;
        this.placementId = placementId;
        this.adsToLoad = adsToLoad;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.clear();
            for (int i = 0; i < adsToLoad; i++) {
                NativeAd ad = new NativeAd(context, placementId);
                ad.loaded();
                ads.add(ad);
            }
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        return ads.get(next++ % ads.size());
    }
}

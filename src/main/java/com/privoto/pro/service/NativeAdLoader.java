/*
 * Wraps a NativeAdsManager. The constructor attaches a NativeAdsListener, which retries failed
 * loads up to MAX_RETRY_COUNT times, and then starts the first load. Callers take ads one at a
 * time through nextNativeAd.
 */
package com.privoto.pro.service;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

public class NativeAdLoader {

    NativeAdsManager adsManager;
    public static Integer MAX_RETRY_COUNT = 5;
    Integer retryCount = 0;

    public NativeAdLoader(Context context, String placementId, int adsToLoad) {
        adsManager = new NativeAdsManager(context, placementId, adsToLoad);
        adsManager.setListener(new NativeAdsListener(this));
        if (adsManager != null) {
            adsManager.loadAds();
        }
    }

    public NativeAd nextNativeAd(){
        return adsManager.nextNativeAd();
    }
}

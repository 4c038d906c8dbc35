/*
 * Handles the native ad callbacks for LotteryActivity. A matching load is stored with
 * MyApplication and drawn with populateNativeAd. Errors log their message, a media download logs
 * the placement id, and clicks and impressions do nothing.
 */
package com.privoto.pro.main.store;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syridex.common.util.Logger;
import com.privoto.pro.MyApplication;

/**
 * Handles callbacks for the activity's native ad. Only a load of the ad the activity currently
 * holds gets stored and shown.
 */
class LotteryNativeAdListener implements NativeAdListener {
    final LotteryActivity activity;

    LotteryNativeAdListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for a replaced or older ad, so a stale load never overwrites the ad on
        // screen.
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            // The ad is stored with MyApplication before populateNativeAd draws it.
            MyApplication.setResultNativeAd(this.activity.nativeAd);
            this.activity.populateNativeAd(this.activity.nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the message is logged; no new load is requested, so the ad slot stays as it was.
        Logger.error(adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.info(ad.getPlacementId());
    }
}

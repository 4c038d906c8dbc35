/*
 * Handles load results for one NativeAdLoader. Successes do nothing, and each error under the
 * retry limit schedules an AdLoadRetryTask.
 */
package com.privoto.pro.service;

import android.os.Handler;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class NativeAdsListener implements NativeAdsManager.Listener {

    final NativeAdLoader loader;

    NativeAdsListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdsLoaded() {
    }

    @Override
    public void onAdError(AdError adError) {
        if (loader.retryCount < NativeAdLoader.MAX_RETRY_COUNT) {
            loader.retryCount ++;
            // The delay grows with the attempt count: 5 s, then 10 s, up to 25 s on the fifth. A
            // new Handler() requires a Looper on the calling thread.
            new Handler().postDelayed(new AdLoadRetryTask(this),loader.retryCount * 5000);
        }
    }

}

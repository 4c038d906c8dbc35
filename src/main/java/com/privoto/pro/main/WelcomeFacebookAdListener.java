/*
 * Listens for the welcome screen's Facebook native ad. A load swaps the fallback timer for the
 * visible countdown and shows the ad. A click navigates onward once timeUp is set, and errors are
 * only logged.
 */
package com.privoto.pro.main;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syridex.common.util.Logger;

class WelcomeFacebookAdListener implements NativeAdListener {
  final WelcomeActivity activity;

  WelcomeFacebookAdListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Ignores callbacks for any ad other than the one the activity currently holds, including when
    // it holds none.
    if (activity.nativeAd == null || activity.nativeAd != ad) {
      return;
    }
    activity.interstitialLoaded = true;
    activity.fallbackTimer.cancel();
    activity.showNativeAd();
    activity.countdownTimer.start();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    Logger.error(adError.getErrorMessage());
  }

  @Override
  public void onAdClicked(Ad ad) {
    // The fallback timer is cancelled on every click, even when timeUp is still false and no
    // navigation follows.
    activity.fallbackTimer.cancel();
    if (activity.timeUp) {
      activity.countdownTimer.cancel();
      activity.navigateNext();
    }
  }

  @Override
  public void onLoggingImpression(Ad ad) {

  }

  @Override
  public void onMediaDownloaded(Ad ad) {

  }
}

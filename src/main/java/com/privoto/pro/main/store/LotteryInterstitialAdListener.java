/*
 * Listens to LotteryActivity's Facebook interstitial ad. A load sets isAdPending, a failed load
 * retries at once, and a display is logged to analytics. A dismissal requests the ad-rewarded spin
 * through FreeTurnObserver and then starts loading the next ad.
 */
package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.privoto.pro.data.Repository;

/**
 * Interstitial callbacks for LotteryActivity. The flag set on load is the one
 * LotteryCountDownTimer checks.
 */
class LotteryInterstitialAdListener implements InterstitialAdListener {
    final LotteryActivity activity;

    LotteryInterstitialAdListener(LotteryActivity lotteryActivity) {
        activity = lotteryActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        MobclickAgent.onEvent(activity, "AdFreeTurnTableDisplayed");

    }

    @Override
    public void onAdLoaded(Ad ad) {
        //FB插屏广告加载完成
        activity.isAdPending = true;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        //FB插屏广告加载失败，重新加载
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        //FB插屏广告关闭后会回调这个函数
        Repository.getInstacne().adTurnTable(new FreeTurnObserver(LotteryInterstitialAdListener.this));
        // The next ad is requested right after this one closes, so a later turn has one loading.
        activity.interstitialAd.loadAd();
    }
}

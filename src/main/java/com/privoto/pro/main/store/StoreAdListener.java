package com.privoto.pro.main.store;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syridex.common.util.Logger;

class StoreAdListener implements NativeAdListener {

	final PageStoreFragment fragment;

	StoreAdListener(PageStoreFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onMediaDownloaded(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Logger.error(adError.getErrorMessage());

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Ignores load events for any ad other than the fragment's current nativeAd.
		if (fragment.nativeAd == null || fragment.nativeAd != ad) {
			return;
		}
		// Inflate Native Ad into Container
		fragment.showFacebookAd();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}
}

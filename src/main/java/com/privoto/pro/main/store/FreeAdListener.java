package com.privoto.pro.main.store;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.syridex.common.util.Logger;

class FreeAdListener implements NativeAdListener {

	final PageFreeFragment fragment;
	final NativeAdLayout layout;
	final View view;

	FreeAdListener(PageFreeFragment fragment, NativeAdLayout layout, View view) {

		this.fragment = fragment;
		this.layout = layout;
		this.view = view;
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
		// Drops load events for any ad other than the fragment's current nativeAd, for example a
		// load that finishes after the ad was replaced.
		if (fragment.nativeAd == null || fragment.nativeAd != ad) {
			return;
		}
		// Inflate Native Ad into Container
		PageFreeFragment.bindNativeAdFor(fragment, fragment.nativeAd, layout, view);
	}

	@Override
	public void onAdClicked(Ad ad) {

	}
}

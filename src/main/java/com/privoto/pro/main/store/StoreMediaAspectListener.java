package com.privoto.pro.main.store;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.MediaView;

class StoreMediaAspectListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PageStoreFragment fragment;
	final MediaView mediaView;

	StoreMediaAspectListener(PageStoreFragment fragment, MediaView mediaView) {

		this.fragment = fragment;
		this.mediaView = mediaView;
	}

	@Override
	public void onGlobalLayout() {
		ViewGroup.LayoutParams params = mediaView.getLayoutParams();
		// Keeps the media view at a 1.91:1 aspect ratio
		params.height = (int) (mediaView.getWidth() / 1.91f);
		// Recomputed on every layout pass. For example, a width of 955 gives 500, since the cast
		// cuts off the fraction.
		mediaView.setLayoutParams(params);
	}
}

package com.privoto.pro.main.store;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.facebook.ads.MediaView;

class FreeMediaAspectListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PageFreeFragment fragment;
	final MediaView mediaView;

	FreeMediaAspectListener(PageFreeFragment fragment, MediaView mediaView) {

		this.fragment = fragment;
		this.mediaView = mediaView;
	}

	@Override
	public void onGlobalLayout() {
		ViewGroup.LayoutParams params = mediaView.getLayoutParams();
		// Keeps the media view at a 1.91:1 aspect ratio
		params.height = (int) (mediaView.getWidth() / 1.91f);
		// This runs on every layout pass. A width of 1080 gives 565 after the cast cuts 565.4
		// down, and a width of 0 before layout gives 0.
		mediaView.setLayoutParams(params);
	}
}

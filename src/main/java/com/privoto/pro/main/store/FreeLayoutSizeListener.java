package com.privoto.pro.main.store;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.infflowshgx.nazablue.R;
import com.syridex.common.util.DisplayUtils;

class FreeLayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PageFreeFragment fragment;
	final View rootView;
	final RecyclerView recyclerView;
	final Button button;

	FreeLayoutSizeListener(PageFreeFragment fragment, View rootView, RecyclerView recyclerView, Button button) {

		this.fragment = fragment;
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.button = button;
	}

	@Override
	public void onGlobalLayout() {

		// Space left after the root, the list, the button and 120dp. For example, 1800 - 600 - 150
		// - 360 (120dp at density 3) = 690 px, and the ad height below is 690 - 30 = 660.
		int rvHeight = rootView.getHeight() - recyclerView.getHeight() - button.getHeight() - DisplayUtils.dpToPx(120.0F);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvHeight);
		// The ad frame is 10dp shorter than rvHeight, which matches its 5dp top and bottom
		// margins.
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvHeight - DisplayUtils.dpToPx(10.0F));
		adParams.setMargins(DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
		// The ad container takes rvHeight and the ad frame in it adParams. They are set only when
		// the height changed, since setting them asks for another layout pass.
		ViewGroup adContainer = rootView.findViewById(R.id.native_ad_container);
		if (adContainer.getLayoutParams().height != rvHeight) {
			adContainer.setLayoutParams(layoutParams);
			adContainer.getChildAt(0).setLayoutParams(adParams);
		}
	}
}

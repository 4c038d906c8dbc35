package com.privoto.pro.main.store;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the window without refreshing anything.
 */
class PopupDismissClickListener implements View.OnClickListener {

	final PageFreeFragment fragment;
	final PopupWindow window;

	PopupDismissClickListener(PageFreeFragment fragment, PopupWindow window) {

		this.fragment = fragment;
		this.window = window;
	}

	@Override
	public void onClick(View view) {
		window.dismiss();
	}
}

/*
 * Click handler for the check-in button of a popup. It starts the check-in through the task view
 * model and observes the returned LiveData, with the fragment as lifecycle owner.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismissing the window and refreshing the settings happen when the task LiveData emits, not on
 * the click itself.
 */
class CheckInClickListener implements View.OnClickListener {

	final PageFreeFragment fragment;
	final PopupWindow window;

	CheckInClickListener(PageFreeFragment fragment, PopupWindow window) {

		this.fragment = fragment;
		this.window = window;
	}

	@Override
	public void onClick(View view) {

		// If the LiveData already holds a value, an active owner receives it right away.
		fragment.taskViewModel.checkIn().observe(fragment, s -> {
			// The emitted value s is never read, so any emission closes the window and reloads the
			// settings. Because the owner is the fragment, each click adds one more observer,
			// which lasts until the fragment is destroyed.
			window.dismiss();
			fragment.appSettingViewModel.refreshAppSetting();
		});
	}
}

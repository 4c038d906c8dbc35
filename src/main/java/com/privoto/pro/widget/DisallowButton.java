/*
 * A button that asks its parent not to intercept on every touch event it dispatches, so the parent
 * cannot take over its gestures.
 */
package com.privoto.pro.widget;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class DisallowButton extends AppCompatButton {
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	protected DisallowButton() {
		super(null);
	}
}

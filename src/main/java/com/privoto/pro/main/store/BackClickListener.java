package com.privoto.pro.main.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click handler that forwards to backClick().
 */
class BackClickListener extends DebouncingOnClickListener {

	final WithdrawRecordActivity_ViewBinding binding;
	final WithdrawRecordActivity activity;

	BackClickListener(WithdrawRecordActivity_ViewBinding binding, WithdrawRecordActivity activity) {

		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.backClick();
	}
}

package com.privoto.pro.main.store;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.infflowshgx.nazablue.R;

/**
 * Sets an EditText's border from its content: an empty field gets the theme border, a non-empty
 * one the grey border.
 */
class EditTextBackgroundWatcher implements TextWatcher {

	final WithdrawRecordActivity activity;
	final EditText editText;

	EditTextBackgroundWatcher(WithdrawRecordActivity activity, EditText editText) {

		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Reads the field itself rather than s. Unlike the focus listener, it shows the theme
		// border whenever the field is empty, even while focused.
		if(TextUtils.isEmpty(editText.getText().toString())) {
			editText.setBackground(activity.getResources().getDrawable(R.drawable.theme_line_round_corner_bg));
		}else {
			editText.setBackground(activity.getResources().getDrawable(R.drawable.grey_line_round_corner_bg));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}

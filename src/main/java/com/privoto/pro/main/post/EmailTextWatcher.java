/*
 * Restyles an EditText as the user types in CustomOrderActivity. After every change it validates
 * the activity's email field and shows the grey outline when the address is valid, or the
 * theme-coloured outline when it is not.
 */
package com.privoto.pro.main.post;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.infflowshgx.nazablue.R;

/**
 * 监听email输入框内容变化
 */
class EmailTextWatcher implements TextWatcher {

    final CustomOrderActivity activity;
    final EditText editText;

    EmailTextWatcher(CustomOrderActivity customOrderActivity, EditText emailEditText) {
        activity = customOrderActivity;
        editText = emailEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The check reads activity.email instead of the CharSequence passed in, and trims it
        // first, so surrounding spaces do not make the address invalid.
        if (CustomOrderActivity.isValidEmail(activity.email.getText().toString().trim())) {
            editText.setBackground(activity.getResources().getDrawable(R.drawable.grey_line_round_corner_bg));
        } else {
            editText.setBackground(activity.getResources().getDrawable(R.drawable.theme_line_round_corner_bg));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

/*
 * Keeps UserNameActivity's controls in step with the name field. On every text change, an empty
 * field hides the clear icon and disables the OK button with a grey background, while any text
 * shows the icon and enables the button with the theme background.
 */
package com.privoto.pro.main.account;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.infflowshgx.nazablue.R;

class UserNameTextWatcher implements TextWatcher {
    final UserNameActivity activity;

    UserNameTextWatcher(UserNameActivity userNameActivity) {
        this.activity = userNameActivity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Button button;
        Resources resources;
        int i4;
        // Reads the field itself rather than charSequence; a name of only spaces counts as
        // non-empty here even though it is trimmed when saved.
        if (TextUtils.isEmpty(activity.userName.getText().toString())) {
            activity.clear.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
            // Both enabled and clickable are cleared so the button ignores taps while the field is
            // empty.
            activity.okButton.setClickable(false);
            button = activity.okButton;
            resources = activity.getResources();
            i4 = R.drawable.grey_rect_round_corner_bg;
        } else {
            activity.clear.setVisibility(View.VISIBLE);
            activity.okButton.setEnabled(true);
            activity.okButton.setClickable(true);
            button = activity.okButton;
            resources = activity.getResources();
            i4 = R.drawable.theme_rect_round_corner_bg;
        }
        // One background assignment serves both branches, using the drawable id picked above.
        button.setBackground(resources.getDrawable(i4));
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}

/*
 * TextWatcher for TagActivity in which only afterTextChanged does work, filtering the children of
 * the activity's tagFlowLayout by a case-insensitive substring match.
 */
package com.privoto.pro.main.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Hides the topics that do not contain the typed text; positions and selection stay as they are.
 */
class SearchTextWatcher implements TextWatcher {
    final TagActivity activity;

    SearchTextWatcher(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both sides use the default-locale toLowerCase, so typing "Cat" matches a tag "catwalk";
        // an empty query is contained in every string and shows all tags again.
        String text = s.toString().toLowerCase();
        for (int i = 0; i < activity.tagFlowLayout.getChildCount(); i++) {
            // Every child of tagFlowLayout must be a TextView, or this cast throws.
            TextView tag = (TextView) activity.tagFlowLayout.getChildAt(i);
            // GONE rather than INVISIBLE, so hidden tags take no space in the flow layout.
            tag.setVisibility(tag.getText().toString().toLowerCase().contains(text) ? View.VISIBLE : View.GONE);
        }
    }
}

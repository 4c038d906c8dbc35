/*
 * Supplies the TextViews that the tip ViewSwitcher alternates between. Each is created in the
 * activity's context with 14sp white centred text and a 5-pixel top padding, so every rotated tip
 * looks the same.
 */
package com.privoto.pro.main.sub;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class SubTextViewFactory implements ViewSwitcher.ViewFactory {
    final SubActivity activity;
    SubTextViewFactory(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 5, 0, 0);
        return textView;
    }
}

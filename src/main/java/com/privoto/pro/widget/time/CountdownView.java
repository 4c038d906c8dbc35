/*
 * A plain AppCompatTextView subclass that adds no behaviour; its three constructors mirror
 * TextView's, so layouts can inflate it with or without attributes and a default style.
 */
package com.privoto.pro.widget.time;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Countdown text beside MainActivity's speed button (bound as speedCountdown). No code in the
 * tree drives it yet, so it only shows the text it is given.
 */
public class CountdownView extends AppCompatTextView {
    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

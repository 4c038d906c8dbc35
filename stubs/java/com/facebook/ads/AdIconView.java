// Ad stand-in for Audience Network's com.facebook.ads.AdIconView (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The ad's icon. The placeholder has none, so it stays empty. */
public class AdIconView extends FrameLayout {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Ad stand-in for Audience Network's com.facebook.ads.AdChoicesView (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad's AdChoices button. The placeholder offers no choices, so it stays empty. */
public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}

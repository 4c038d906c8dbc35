// Ad stand-in for Audience Network's com.facebook.ads.AdOptionsView (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad's options button. The placeholder offers no options, so it stays empty. */
public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout) {
        super(context);
    }
}

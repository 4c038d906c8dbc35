// Ad stand-in for Audience Network's com.facebook.ads.MediaView (the SDK runs its code from dex, which the JVM can't).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The ad's image or video. The placeholder has none, so it stays empty. */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The app sizes the media view again on every layout pass; params that give it the height it
     * already has ask for no new layout, so the passes end.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params == getLayoutParams() && params.height == getHeight() && !isLayoutRequested()) {
            return;
        }
        super.setLayoutParams(params);
    }
}

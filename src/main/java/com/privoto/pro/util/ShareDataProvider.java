/*
 * Two static pass-throughs: one reads the width in pixels from DisplayUtils, and the other returns
 * the activity unchanged, typed as a Context.
 */
package com.privoto.pro.util;

import android.app.Activity;
import android.content.Context;

import com.syridex.common.util.DisplayUtils;

/**
 * Screen data for the share and FAQ pages: the screen width the guide images are sized from, and
 * the context the share pages are inflated with.
 */
public class ShareDataProvider {

    public static int getScreenWidth(Activity activity) {
        return DisplayUtils.getWidthPixels(activity);
    }

    public static Context of(Activity activity) {
        return activity;
    }
}

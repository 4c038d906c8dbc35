/*
 * Dialog dismiss hook that detaches a native ad from the views it was registered on, and skips the
 * call when no ad was passed in.
 */
package com.privoto.pro.util;

import android.content.DialogInterface;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

final class AdDismissListener implements DialogInterface.OnDismissListener {
    final NativeAd nativeAd;

    AdDismissListener(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NativeAdBase ad = this.nativeAd;
        if (ad != null) {
            ad.unregisterView();
        }
    }
}

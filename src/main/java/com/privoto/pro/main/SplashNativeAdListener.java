/*
 * When the native ad loader delivers an ad, this shows the splashNativeGAD template view and fills
 * it with that ad. WelcomeActivity.initAds attaches it to the AdLoader builder together with
 * WelcomeGoogleAdListener.
 */
package com.privoto.pro.main;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.infflowshgx.nazablue.R;

class SplashNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final WelcomeActivity activity;

    SplashNativeAdListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            // An empty builder gives the template's default styling.
            NativeTemplateStyle styles =
                    new NativeTemplateStyle.Builder().build();
            final TemplateView template = activity.findViewById(R.id.splashNativeGAD);
            template.setVisibility(View.VISIBLE);
            template.setStyles(styles);
            template.setNativeAd(unifiedNativeAd);
        }
}

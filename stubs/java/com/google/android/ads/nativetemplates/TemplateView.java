// Stand-in for com.google.android.ads.nativetemplates.TemplateView from Google's native ad templates (not served by the registry).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * A ready-made layout for one native ad: icon, headline, body and a call-to-action button. Until
 * setNativeAd is called it holds only the empty template; the ad view that reports impressions and
 * clicks is created then, around the same content.
 */
public class TemplateView extends FrameLayout {

    private final LinearLayout content;
    private final ImageView iconView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;
    private UnifiedNativeAdView nativeAdView;

    public TemplateView(Context context) {
        this(context, null);
    }

    /**
     * The library inflates the small or medium layout named by gnt_template_type; this ignores
     * attrs and always builds one row of icon, headline, body and button, with no media, rating,
     * store or advertiser views.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(8);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(iconView, new LinearLayout.LayoutParams(dp(48), dp(48)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        headlineView = new TextView(context);
        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        headlineView.setMaxLines(1);
        texts.addView(headlineView);
        bodyView = new TextView(context);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bodyView.setMaxLines(2);
        texts.addView(bodyView);
        content.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        callToActionView = new Button(context);
        content.addView(callToActionView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStyles(NativeTemplateStyle styles) {
        // The app's styles carry no options (see NativeTemplateStyle): the template keeps its look.
    }

    /** Fills the template from the ad and hands the views to an ad view that tracks the ad. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        if (nativeAdView == null) {
            nativeAdView = new UnifiedNativeAdView(getContext());
            removeView(content);
            nativeAdView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(nativeAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            nativeAdView.setHeadlineView(headlineView);
            nativeAdView.setBodyView(bodyView);
            nativeAdView.setIconView(iconView);
            nativeAdView.setCallToActionView(callToActionView);
        }
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        callToActionView.setVisibility(nativeAd.getCallToAction() == null ? GONE : VISIBLE);
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        nativeAdView.setNativeAd(nativeAd);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Splash screen that decides which screen comes next. onCreate binds the views, prepares the
 * native ad view, requests app settings, loads a native ad, starts a 4-second fallback timer and
 * sets up the skip tap and the interstitial. navigateNext sends offline or not-installed cases to
 * HomeActivity. When the script URL has changed it hands off to WelcomeCallback; otherwise it
 * starts MainActivity with the settings. The timers, the skip listener and the ad listeners share
 * the timeUp, interstitialLoaded and timerFinished flags to decide when to call it.
 */
package com.privoto.pro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.net.NetUrl;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.privoto.pro.util.BrowserHelper;
import com.privoto.pro.watermark.home.HomeActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;


public class WelcomeActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.native_ad_container)
    NativeAdLayout nativeAdLayout;
    @BindView(R.id.countDownLayout)
    LinearLayout countDownLayout;
    @BindView(R.id.timeText)
    TextView timeTv;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.logo)
    SimpleDraweeView logo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.topLayout)
    ConstraintLayout topLayout;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    InterstitialAd interstitialAd;
    NativeAd nativeAd;
    /**
     * Both timers are assigned in onCreate before the skip listener and the interstitial listener
     * that cancel them are attached.
     */
    CountDownTimer fallbackTimer;
    CountDownTimer countdownTimer;
    boolean interstitialLoaded = false;
    /**
     * This flag is checked by both timers, the skip listener and the interstitial listener before
     * any of them calls navigateNext.
     */
    boolean timeUp = false;
    private View adView;
    private RelativeLayout adTopLayout;
    private RelativeLayout adLayout;
    MediaView adMedia;
    private AdIconView adIcon;
    private TextView adTitleText;
    private TextView adTipText;
    private Button downloadButton;
    /**
     * Views passed to registerViewForInteraction. onCreate fills the list, and showNativeAd adds
     * the ad-choices container.
     */
    private List<View> clickableViews;
    /**
     * navigateNext reads its online, isUseToken and jsUrl fields.
     */
    AppSettings appSettings = null;
    boolean timerFinished = false;
    /**
     * Set just before MainActivity starts, so WelcomeGoogleAdListener does not call navigateNext a
     * second time.
     */
    boolean navigatedToMain = false;

    /**
     * Keeps only offers whose type is "iap" and whose iap id is non-empty, sorts them by
     * ViewOffer's natural order, and stores them under "cashOffers". For example, offers {iap,
     * "a"}, {iap, ""}, {"other", "b"} leave one entry, and an empty input stores an empty list.
     */
    final void cacheCashOffers(AppSettings appSettings) {
        List<ViewOffer> viewOffers = appSettings.view_offers;
        List<ViewOffer> temp = new ArrayList<>();
                                        for (int i = 0;i < viewOffers.size();i++) {
                                            if (!TextUtils.isEmpty(viewOffers.get(i).iap) && "iap".equals(viewOffers.get(i).type)) {
                                                temp.add(viewOffers.get(i));
                                            }
                                        }
                                        Collections.sort(temp);
                                        LoginStateStore.putList(getApplicationContext(), "cashOffers", temp);
    }

    /**
     * Example: if the package is not installed and no earlier run recorded it, then
     * installed=false and useToken=false, which leads to HomeActivity and sets tagCoin to 200 if
     * it is unset. If the package is installed, InsInstalled is written first, so a later
     * uninstall still gives useToken=true and takes the MainActivity path.
     */
    final void navigateNext() {
        Intent intent;
        boolean installed = BrowserHelper.isAppInstalled(this, "com.instagram.android");
        if (installed) {
            LoginStateStore.putValue(this, "InsInstalled", true);
        }
        // This flag stays true once any run has seen the package installed.
        boolean useToken = (boolean) LoginStateStore.getValue(this, "InsInstalled", false);
        if ((appSettings != null && !appSettings.online) || (!useToken && !installed)) {
            // -1 means no coin balance has been stored yet; an existing balance, including 0, is
            // left as it is.
            if ((int) LoginStateStore.getValue(this, "tagCoin", -1) == -1) {
                LoginStateStore.putValue(this, "tagCoin", 200);
            }
            intent = new Intent(this, HomeActivity.class);
        } else {
            // Stores the root layout height for later popups; PaymentFailPopupRunnable sizes
            // itself from it.
            LoginStateStore.putValue(this, "SP_CONTENT_H", rootLayout.getHeight());
            String jsurl = LoginStateStore.getString2(this, "jsUrl", "");
            LoginStateStore.putValue(this, "isUseToken", appSettings.isUseToken);
            // When the stored script URL differs from the settings' URL, WelcomeCallback continues
            // after the download, and this call returns without starting an activity or finishing.
            if (!jsurl.equals(appSettings.jsUrl)) {
                Repository.getInstacne().getJsFile(appSettings.jsUrl, new WelcomeCallback(this));
                return;
            } else {

                intent = new Intent(this, MainActivity.class);
                intent.putExtra("appSettings", appSettings);
                if (getIntent().hasExtra("IS_PUSH")) {
                    intent.putExtra("IS_PUSH", 1);
                    FirebaseAnalytics.getInstance(this).logEvent("push", null);
                }

                if (getIntent().hasExtra("IS_INVITE")) {
                    intent.putExtra("IS_INVITE", 1);
                }
                FirebaseAnalytics.getInstance(this).logEvent("MainPage", null);
                navigatedToMain = true;
                startActivity(intent);
                overridePendingTransition(0, 0);

                // The interstitial is requested after MainActivity is started, and the splash
                // finishes right after.
                showInterstitialAd();

                finish();
                return;
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Sets the analytics language user property, wires the native ad listeners, and creates the
     * interstitial with WelcomeInterstitialListener. No interstitial load is requested in this
     * method.
     */
    private void initAds() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setUserProperty("language", NetUrl.getCurrentLanguage(this));
        AdLoader.Builder builder = new AdLoader.Builder(this, "ADMOB_NATIVE_AD_UNIT_ID");
        // The loader is only built here; no ad request is sent with it.
        builder.forUnifiedNativeAd(new SplashNativeAdListener(this)).withAdListener(new WelcomeGoogleAdListener(this))
                .build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new WelcomeInterstitialListener(this));
    }

    /**
     * Takes the request start time in milliseconds and passes it to WelcomeAppSettingsObserver,
     * which receives the settings reply.
     */
    final void loadAppSettings() {
        Long start = new Date().getTime();
        Repository.getInstacne().getAppSetting(new WelcomeAppSettingsObserver(this, start));
    }

    /**
     * Fills the pre-inflated ad view from nativeAd and registers it for clicks. It needs the views
     * set up in onCreate and a loaded nativeAd.
     */
    final void showNativeAd() {
        nativeAdLayout.setVisibility(View.VISIBLE);
        countDownLayout.setVisibility(View.VISIBLE);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Clearing first keeps exactly one AdChoices view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);
        clickableViews.add(adChoicesContainer);

        adTitleText.setText(nativeAd.getAdvertiserName());
        adTipText.setText(nativeAd.getAdBodyText());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        downloadButton.setVisibility(
                (nativeAd.hasCallToAction()) ? View.VISIBLE : View.INVISIBLE);
        downloadButton.setText(nativeAd.getAdCallToAction());
        nativeAd.unregisterView();
        if (nativeAd.getAdCreativeType() == NativeAd.AdCreativeType.IMAGE) {
            // For image creatives, WelcomeLayoutListener receives adMedia's global layout
            // callbacks.
            adMedia.getViewTreeObserver().addOnGlobalLayoutListener(new WelcomeLayoutListener(this));
        }
        nativeAd.registerViewForInteraction(
                nativeAdLayout, adMedia, adIcon, clickableViews);
    }

    /**
     * runOnUiThread lets callbacks from other threads trigger the interstitial safely.
     */
    final void showInterstitialAd() {
        runOnUiThread(new ShowInterstitialRunnable(this));
    }

    /**
     * Order matters here: views are bound before the ad view is inflated into nativeAdLayout,
     * clickableViews is filled before any showNativeAd, and both timers exist before the skip
     * listener and initAds attach code that cancels them.
     */
    @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.activity_welcome);
                ButterKnife.bind(this);
                // Both channel branches set the same app name and differ only in the logo
                // resource.
                String channel = DeviceUtils.getMetaData(this, "UMENG_CHANNEL");
                if ("GooglePlay".equals(channel)){
                    appName.setText(DeviceUtils.getAppName(this));
                    logo.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230813"));
                }else {
                    appName.setText(DeviceUtils.getAppName(this));
                    logo.setImageURI(Uri.parse("res://com.inf.popular.you.up/2131230814"));
                }

                adView = LayoutInflater.from(this).inflate(R.layout.splash_ad_layout, null);
                nativeAdLayout.addView(adView);

                adTopLayout = adView.findViewById(R.id.adTopLayout);
                adLayout = adView.findViewById(R.id.adLayout);
                adMedia = adView.findViewById(R.id.adMedia);
                adIcon = adView.findViewById(R.id.adIcon);
                adTitleText = adView.findViewById(R.id.adTitle);
                adTipText = adView.findViewById(R.id.adTip);
                downloadButton = adView.findViewById(R.id.downBtn);

                clickableViews = new ArrayList<>();
                clickableViews.add(adMedia);
                clickableViews.add(adIcon);
                clickableViews.add(adTitleText);
                clickableViews.add(adTipText);
                clickableViews.add(downloadButton);
                clickableViews.add(adTopLayout);
                clickableViews.add(adLayout);
                clickableViews.add(rootLayout);

                // The result is discarded; navigateNext checks again when it runs.
                BrowserHelper.isAppInstalled(this, "com.instagram.android");

                loadAppSettings();
                nativeAd = new NativeAd(this, "FACEBOOK_NATIVE_PLACEMENT_ID");
                nativeAd.setAdListener(new WelcomeFacebookAdListener(this));
                nativeAd.loadAd();

                // Runs 4000 ms with 100 ms ticks. The 5000 ms countdown is only created here;
                // WelcomeGoogleAdListener starts it.
                fallbackTimer = new WelcomeFallbackTimer(this,4000,100);

                countdownTimer = new WelcomeCountdownTimer(this, 5000, 100);
                fallbackTimer.start();
                // Tapping the countdown area cancels both timers and navigates only when timeUp is
                // set.
                countDownLayout.setOnClickListener(new WelcomeSkipListener(this));

                initAds();
            }

    @Override
    protected void onDestroy() {
        // nativeAd is null only if onCreate did not reach its creation; otherwise it is
        // unregistered and destroyed before teardown.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        FirebaseAnalytics.getInstance(this).logEvent("welcome", null);
        super.onResume();
    }
}

/*
 * Application class that sets up process-wide services and holds static ad state for the rest of
 * the app. onCreate runs, in order: channel detection, ad SDK initialisation, Fresco, language
 * selection, native ad preloading, a low-memory check, an app settings request and an install
 * referrer connection. Three NativeAdLoader instances are created lazily by their init methods.
 * Each matching getter prefers the loader's next ad and otherwise returns a fallback field, which
 * may be null. Result and reward ads are plain static slots with accessors.
 */
package com.privoto.pro;

import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.ads.nativetemplates.NativeAdCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.MobileAds;
import com.syridex.common.CommonApplication;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LocaleUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.SharedPrefs;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.NewAppSettings;
import com.privoto.pro.service.NativeAdLoader;
import com.privoto.pro.util.AdPlacementIds;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class MyApplication extends CommonApplication {
    /**
     * Captured once when the class loads, in milliseconds since the epoch, not when onCreate runs.
     */
    public static Long appStartTime = new Date().getTime();
    public static boolean forceTestAds = false;
    /**
     * Overwritten early in onCreate by checkGooglePlayChannel; the default true holds only until
     * then.
     */
    public static boolean isGooglePlayChannel = true;
    public static boolean adsEnabled = true;
    public static boolean adsDisabled = false;
    /**
     * Null until the matching init method runs; each getter checks for null before asking it for
     * an ad.
     */
    private static NativeAdLoader defaultAdLoader;
    private static NativeAdLoader buyPopAdLoader;
    private static NativeAdLoader lotteryAdLoader;
    private static NativeAd defaultFallbackAd;
    private static NativeAd buyPopFallbackAd;
    private static NativeAd lotteryFallbackAd;
    private static NativeAd cachedNativeAd;
    private static NativeAd resultNativeAd;
    private static NativeAd rewardNativeAd;
    public static String walletPackage = "com.influnce.wallet";
    public static boolean analyticsEnabled = true;
    public static Map<String, NewAppSettings.IAP> iapProducts;
    public static int pendingAdCount = 0;
    public static String officialAccount = "sampleaccount";
    public static String supportPhoneNumber = "8610000000000";
    /**
     * InstallReferrerClient created and connected by initBillingManager during onCreate.
     */
    public InstallReferrerClient billingManager;

    public static void setBuyPopFallbackAd(NativeAd buyPopFallbackAd) {
        MyApplication.buyPopFallbackAd = buyPopFallbackAd;
    }

    public static NativeAd getBuyPopNativeAd() {
        // Falls back to buyPopFallbackAd when the loader has not been created or yields no ad.
        if (buyPopAdLoader != null && buyPopAdLoader.nextNativeAd() != null) {
            return buyPopAdLoader.nextNativeAd();
        } else {
            return MyApplication.buyPopFallbackAd;
        }
    }

    public static void setCachedNativeAd(NativeAd nativeAd) {
        cachedNativeAd = nativeAd;
    }

    public static NativeAd getDefaultNativeAd() {
        // Returns defaultFallbackAd when the tabs loader is absent or empty; no setter for that
        // field appears in this class.
        if (defaultAdLoader != null && defaultAdLoader.nextNativeAd() != null) {
            return defaultAdLoader.nextNativeAd();
        } else {
            return MyApplication.defaultFallbackAd;
        }
    }

    public static void setResultNativeAd(NativeAd resultNativeAd) {
        MyApplication.resultNativeAd = resultNativeAd;
    }

    // Reads the first value (MemTotal) of /proc/meminfo; -1 on failure.
    public static long getTotalMemory() {
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            // For a line such as "MemTotal:       3882456 kB", the split gives ["MemTotal:",
            // "3882456", "kB"], so index 1 is the amount in kB.
            String[] array = text.split("\\s+");
            return Long.valueOf(array[1]);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static void setRewardNativeAd(NativeAd rewardNativeAd) {
        MyApplication.rewardNativeAd = rewardNativeAd;
    }

    public static NativeAd getResultNativeAd() {
        return resultNativeAd;
    }

    public static NativeAd getLotteryNativeAd() {
        if (lotteryAdLoader != null && lotteryAdLoader.nextNativeAd() != null) {
            return lotteryAdLoader.nextNativeAd();
        } else {
            return MyApplication.lotteryFallbackAd;
        }
    }

    public static void initBuyPopAdLoader() {
        if (buyPopAdLoader == null) {
            // The third argument comes from SharedPrefs key "buyPopAdCount", defaulting to 3 when
            // unset; later calls keep the first loader.
            buyPopAdLoader = new NativeAdLoader(CommonApplication.getInstance()
                    , AdPlacementIds.popViewPlacementId
                    , SharedPrefs.getInstance(CommonApplication.getInstance()).getInt("buyPopAdCount", 3));
        }
    }

    public static void initDefaultAdLoader() {
        if (defaultAdLoader == null) {
            // Unlike the other two loaders, this one always passes 3 instead of a stored
            // preference.
            defaultAdLoader = new NativeAdLoader(CommonApplication.getInstance()
                    , AdPlacementIds.tabsPlacementId
                    , 3);
        }
    }

    public static void initLotteryAdLoader() {
        if (lotteryAdLoader == null) {
            // Reads "lotteryPopAdCount" from SharedPrefs, with 3 when unset.
            lotteryAdLoader = new NativeAdLoader(CommonApplication.getInstance()
                    , AdPlacementIds.turntableResultPlacementId
                    , SharedPrefs.getInstance(CommonApplication.getInstance()).getInt("lotteryPopAdCount", 3));
        }
    }

    public static NativeAd getRewardNativeAd() {
        return rewardNativeAd;
    }

    private void checkGooglePlayChannel() {
        // An exact, case-sensitive match; any other value, including null, gives false.
        isGooglePlayChannel = "GooglePlay".equals(DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
    }

    private void initLanguage() {
        // A saved "language" wins. With none stored, the device's language tag is used and its
        // display name is selected.
        String language = LoginStateStore.getString2(this, "language", null);
        if (language == null) {
            LocaleUtils.language = LocaleUtils.getLanguageTag(this);
            LocaleUtils.selectLanguageName(LocaleUtils.language);
        } else {
            LocaleUtils.language = language;
            LocaleUtils.restoreLanguage(this);
        }
    }

    private void loadAppSettings() {
        // Asynchronous request through Repository; SettingsObserver receives the new settings.
        Repository.getInstacne().getNewAppSetting(new SettingsObserver(this));
    }

    private void initBillingManager() {
        billingManager = InstallReferrerClient.newBuilder(this).build();
        // The connection completes asynchronously, and ReferrerListener receives the setup result.
        billingManager.startConnection(new ReferrerListener(this));
    }

    private void disableFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed right after the base context is attached, before classes from
        // secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the saved or device language on every configuration change, before the
        // superclass handles the change.
        initLanguage();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        checkGooglePlayChannel();
        AudienceNetworkAds.initialize(this);
        disableFileUriExposure();
        // Fresco setup failures are printed and swallowed, so the remaining start-up steps still
        // run.
        try {
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
            builder.setDownsampleEnabled(true);
            builder.setResizeAndRotateEnabledForNetwork(true);
            builder.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig());
            Fresco.initialize(this, builder.build());
        } catch (Exception cause) {
            cause.printStackTrace();
        }
        initLanguage();
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // init must run before getInstance is used by the preload calls that follow.
        NativeAdCache.init(this);
        NativeAdCache.getInstance().preload("YOUR_AD_UNIT_ID_1", 2);
        NativeAdCache.getInstance().preload("YOUR_AD_UNIT_ID_2", 1);
        NativeAdCache.getInstance().preload("YOUR_AD_UNIT_ID_3", 1);
        NativeAdCache.getInstance().preload("YOUR_AD_UNIT_ID_4", 1);
        NativeAdCache.getInstance().preload("YOUR_AD_UNIT_ID_5", 1);
        // /proc/meminfo reports kB, so the limit 2 * 1024 * 1024 = 2,097,152 kB is 2 GiB. For
        // example, 3,882,456 passes and 1,900,000 sets IS_LOW_DEVICE. A failed read returns -1,
        // which is also below the limit and also marks the device as low.
        if (getTotalMemory() < 2 * 1024 * 1024) {
            LoginStateStore.putValue(this, "IS_LOW_DEVICE", true);
        }
        loadAppSettings();
        initBillingManager();
    }
}

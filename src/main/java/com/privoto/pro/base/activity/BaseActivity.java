/*
 * Base activity that sets up shared state for the app's screens and drives an in-app purchase. On
 * creation it picks the analytics channel, builds the Instagram and Facebook helpers, derives
 * login flags from their tokens and styles the status bar, while getResources applies a saved
 * language once per instance. A purchase starts with connectBilling and passes through
 * BillingStateListener, SkuDetailsListener and PurchaseUpdateListener back to handlePurchase. That
 * method acknowledges subscriptions or consumes other items, and the matching listener reports
 * success through setPurchaseResult, which subclasses override. Page views go to the analytics
 * agent in onResume and onPause.
 */
package com.privoto.pro.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.umeng.analytics.MobclickAgent;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LocaleUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramApp;
import com.infflowshgx.nazablue.R;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public boolean isInvited;
    /**
     * Static, so the value chosen in the most recent onCreate is seen by every activity; it stays
     * "Offline" until then.
     */
    public static String channel = "Offline";
    public boolean isInstagramLoggedIn;
    public boolean isFacebookLoggedIn;
    public boolean isLoggedIn;
    public InstagramApp instagramApp;
    public FacebookApp facebookApp;
    private ConsumeResponseListener purchaseListener;
    private boolean resourcesInitialized = false;
    private AcknowledgePurchaseResponseListener acknowledgeListener;
    /**
     * Package-private so the billing listeners in this package can query details, launch the flow
     * and acknowledge or consume through it; it is replaced on every connectBilling call.
     */
    BillingClient billingClient;
    public void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }
    public void openActivityWithExtras(Class<?> activity, Bundle extras) {
        Intent intent = new Intent(this, activity);
        // The NEW_TASK flag is set here but not in openActivity, and extras are copied only when
        // non-null.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Builds a fresh client on every call, so a reconnect from BillingStateListener also swaps the
     * client the other listeners read. Purchase updates go to a PurchaseUpdateListener carrying
     * offerType, and once setup finishes, BillingStateListener queries the single sku and starts
     * the flow.
     */
    public void connectBilling(String sku, String offerType) {
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(new PurchaseUpdateListener(this, offerType));
        billingClient = builder.build();
        billingClient.startConnection(new BillingStateListener(this, sku, offerType));
    }

    /**
     * Acts only on purchases in state 1 (purchased) that are not yet acknowledged. With
     * "OFFER_TYPE_SUB" the token is acknowledged, and any other offerType, null included, consumes
     * it. The result arrives asynchronously on the listener stored in the matching field, which is
     * overwritten for each purchase handled.
     */
    void handlePurchase(Purchase purchase, String offerType) {
        if (purchase.getPurchaseState() == 1) {

            purchaseListener = new ConsumeListener(this, purchase);

            acknowledgeListener = new AcknowledgeListener(this, purchase);
            if (!purchase.isAcknowledged()) {


                if ("OFFER_TYPE_SUB".equals(offerType)) {
                    AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();
                    paramsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams acknowledgePurchaseParams = paramsBuilder.build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);

                } else {
                    ConsumeParams.Builder paramsBuilder = ConsumeParams.newBuilder();
                    paramsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                    ConsumeParams consumeParams = paramsBuilder.build();
                    billingClient.consumeAsync(consumeParams, purchaseListener);
                }
            }
        }
    }

    /**
     * Scans every installed package and compares names exactly; it returns false when the list is
     * null or no entry matches.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {

                if (packages.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;

    }
    /**
     * Returns 0 when the package is absent or the lookup throws, so 0 also stands for a missing
     * package.
     */
    public int getVersionCode(String packageName, PackageManager packageManager) {
        int versionCode = 0;
        if (packageExists(packageName, packageManager)) {
            try {
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }
    /**
     * A package counts as present unless getPackageInfo throws NameNotFoundException; the stack
     * trace is printed for each missing package.
     */
    public boolean packageExists(String target, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(target, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration newConfig = new Configuration();

        //we only need to initialize resources once
        if (!resourcesInitialized) {
            // The default configuration resets the locale to the system one before any stored
            // choice is applied.
            newConfig.setToDefaults();
            //system language as the default
            res.updateConfiguration(newConfig, res.getDisplayMetrics());

            // When the stored "language" value is empty, the tag is taken from the current
            // resources. Otherwise the stored value goes into LocaleUtils.language and is applied
            // to these resources.
            String language = LoginStateStore.getString2(this, "language", "");
            if (TextUtils.isEmpty(language)) {
                //get latest language info from system settings
                LocaleUtils.language = LocaleUtils.getLanguageTag(res);
                LocaleUtils.selectLanguageName(LocaleUtils.language);
            } else {
                LocaleUtils.language = language;
                LocaleUtils.applyLanguage(this, res, newConfig);
            }

            resourcesInitialized = true;
        }
        return res;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty stored referrer value wins; otherwise the manifest meta-data entry
        // "UMENG_CHANNEL" is used.
        channel = !TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_GP_REFER", ""))? LoginStateStore.getString2(this, "SP_GP_REFER", "") : DeviceUtils.getMetaData(this, "UMENG_CHANNEL");

        instagramApp = new InstagramApp(this, getString(R.string.ins_client_id),
                getString(R.string.ins_client_secret),
                getString(R.string.ins_callback_url));
        facebookApp = new FacebookApp(this);
        // Must come after both helpers are created, since it reads their tokens.
        refreshLoginState();
        // The user counts as invited whenever a non-empty invitation code is stored.
        isInvited = !TextUtils.isEmpty(LoginStateStore.getString2(this, "SP_INVITED_CODE", ""));

        Window window = getWindow();
        // From Lollipop on, the window draws its own white status bar, the layout extends under it
        // and the light-status-bar flag asks for dark icons. KitKat only gets a translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Logged in means either service holds an access token; call this again after a login or
     * logout to refresh the flags.
     */
    public void refreshLoginState() {
        isInstagramLoggedIn = instagramApp.hasAccessToken();
        isFacebookLoggedIn = facebookApp.hasAccessToken();
        isLoggedIn = isInstagramLoggedIn || isFacebookLoggedIn;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }



    /**
     * Listeners call this with result code 0 and an Intent of purchase data only on success. The
     * base version does nothing, so results are dropped unless a subclass overrides it.
     */
    protected void setPurchaseResult(int resultCode, Intent data) {
        // 需要子类实现
    }
}

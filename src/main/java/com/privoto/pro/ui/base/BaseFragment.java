/*
 * Base fragment that tracks Instagram and Facebook login state and runs a Google Play purchase.
 * onViewCreated reads the channel metadata and the invited flag, builds both login clients, then
 * computes login state. Login-related string events from EventBus recompute that state on the main
 * thread. The fragment is registered on EventBus from onStart until onDestroy. A purchase passes
 * from startPurchase to BillingSetupListener, then SkuQueryListener, which launches the flow, then
 * PurchaseUpdateListener, then handlePurchase, and finally the acknowledge or consume listener,
 * which calls onPayResult. Any request held in disposable is disposed in onDestroyView.
 */
package com.privoto.pro.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramApp;
import com.infflowshgx.nazablue.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * Static, so all fragments share one value. Each onViewCreated overwrites it with the
     * UMENG_CHANNEL metadata, so "Offline" lasts only until the first view is created.
     */
    public static String channel = "Offline";
    /**
     * Never assigned, so PageStoreFragment's "s3"/"pop" product overrides stay unused.
     */
    public static String subscriptionVariant;
    /**
     * disposeRequests disposes this when the view is destroyed.
     */
    protected io.reactivex.disposables.Disposable disposable;

    public InstagramApp instagramApp;
    public FacebookApp facebookApp;

    /**
     * Recomputed only by refreshLoginState from each client's access token. loggedIn is true when
     * either account has a token.
     */
    public boolean instagramLoggedIn;
    public boolean facebookLoggedIn;
    public boolean loggedIn;
    /**
     * True when a non-empty SP_INVITED_CODE is stored. It is read only in onViewCreated.
     */
    public boolean invited;
    /**
     * Replaced on every startPurchase call. The setup, SKU query and acknowledge or consume steps
     * all read this field, not a client of their own, so they use whichever client was built last.
     */
    protected BillingClient billingClient;
    public boolean ready = false;
    /**
     * Rebuilt for each purchased item in handlePurchase, so these hold the listeners for the
     * latest purchase handled.
     */
    private ConsumeResponseListener consumeListener;
    private AcknowledgePurchaseResponseListener acknowledgeListener;

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged go further. Pending or
     * already-acknowledged purchases are skipped and never reach onPayResult. An offerType of
     * "OFFER_TYPE_SUB" selects acknowledgement, and any other value selects consumption.
     */
    void handlePurchase(Purchase purchase, String offerType) {


        int state = purchase.getPurchaseState();
        if (state == Purchase.PurchaseState.PURCHASED) {

            consumeListener = new ConsumeResultListener(this, purchase, offerType);
            acknowledgeListener = new AcknowledgeResponseListener(this, purchase, offerType);
            // subscriptions are acknowledged, one-time products are consumed
            if (!purchase.isAcknowledged()) {
                if ("OFFER_TYPE_SUB".equals(offerType)) {
                    AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                    acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams ackPurchaseResult = acknowledgePurchaseParams.build();
                    billingClient.acknowledgePurchase(ackPurchaseResult, acknowledgeListener);
                } else {
                    ConsumeParams.Builder params = ConsumeParams.newBuilder();
                    params.setPurchaseToken(purchase.getPurchaseToken());
                    ConsumeParams consumeParams = params.build();
                    billingClient.consumeAsync(consumeParams, consumeListener);
                }
            }
        }
    }

    /**
     * Scans the whole installed-package list for an exact name match. A null list gives false.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packagename)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposeRequests();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns 0 when the package is not installed. It also returns 0 if the lookup throws between
     * the install check and the read.
     */
    public int getVersionCode(String packgeName, PackageManager packageManager) {

        boolean installed = isPackageInstalled(packgeName, packageManager);

        if (installed) {

            int versionCode = 0;

            try {
                versionCode = packageManager.getPackageInfo(packgeName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return versionCode;
        } else {
            return 0;

        }
    }

    /**
     * Hook for subclasses, and it does nothing by default. The billing listeners call it with 0
     * and an Intent holding originalJson, signature and offerType, plus purchaseToken on the
     * consume path.
     */
    protected void onPayResult(int resultCode, Intent data) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channel = DeviceUtils.getMetaData(this.getContext(), "UMENG_CHANNEL");
        invited = !TextUtils.isEmpty(LoginStateStore.getString2(getActivity(), "SP_INVITED_CODE", ""));
        instagramApp = new InstagramApp(getActivity(), getString(R.string.ins_client_id), getString(R.string.ins_client_secret), getString(R.string.ins_callback_url));
        facebookApp = new FacebookApp(getActivity());

        // Must come after both clients are built, because refreshLoginState reads their tokens.
        refreshLoginState();
    }

    /**
     * Each call builds a new client and passes sku and offerType along through the listeners, not
     * through fields.
     */
    protected void startPurchase(String sku, String offerType) {

        // With no context, no client is built and billingClient keeps its previous value.
        if (getContext() != null) {
            BillingClient.Builder params =  BillingClient.newBuilder(getContext());
            params.enablePendingPurchases();
            params.setListener(new PurchaseUpdateListener(this, offerType));
            billingClient = params.build();
            billingClient.startConnection(new BillingSetupListener(this, sku, offerType));
        }

    }



    /**
     * A NameNotFoundException is the sign that the package is not installed. Its stack trace is
     * printed for each missing package.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Needs an attached context, because getContext() is used both to build the Intent and to
     * start the activity.
     */
    public void openActivity(Class activity) {
        Intent intent = new Intent(getContext(), activity);
        getContext().startActivity(intent);
    }


    public void openActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }

    /**
     * Needs an attached activity. It sets the host window's alpha to 0.6, and undimWindow sets it
     * back to 1.
     */
    public void dimWindow() {
        WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
        lp1.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp1);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void refreshLoginState() {
        instagramLoggedIn = instagramApp.hasAccessToken();
        facebookLoggedIn = facebookApp.hasAccessToken();
        loggedIn = instagramLoggedIn || facebookLoggedIn;
    }

    /**
     * Always returns false.
     */
    public boolean isSubscriptionSupported() {

        return false;
    }

    public void undimWindow() {
        WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
        lp1.alpha = 1f;
        getActivity().getWindow().setAttributes(lp1);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Receives every String posted on the default EventBus while the fragment is registered.
     * Strings not matched below are ignored. Only "fbLogOut" clears the Facebook token before the
     * login state is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String msg) {

        if ("insLoginSuccess".equals(msg) || "insUpdateLoginState".equals(msg)) {
            refreshLoginState();
        }

        if ("fbLoginSuccess".equals(msg)) {
            refreshLoginState();
        }

        if ("fbLogOutAccount".equals(msg)) {
            refreshLoginState();
        }

        if ("fbLogOut".equals(msg)) {
            facebookApp.resetAccessToken();
            refreshLoginState();
        }


        if ("insLogOut".equals(msg)) {
            refreshLoginState();
        }

    }

    /**
     * Does nothing when no request is held or it is already disposed, so repeated calls have no
     * extra effect.
     */
    protected void disposeRequests() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

        }
    }
}

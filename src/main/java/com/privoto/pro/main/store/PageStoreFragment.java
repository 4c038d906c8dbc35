/*
 * Lists the coin offers from the shared app settings, lets the user pay for one with PayPal,
 * Stripe or an in-app billing path, and may then offer a subscription popup. showCoinPopup builds
 * the payment sheet, and its confirm button launches the chosen flow. Results come back through
 * onActivityResult or onPayResult, which attach the returned receipt to the shared paymentRequest
 * field and report it through Repository's googlePayCallBack. paymentRequest must be built before
 * any purchase screen starts, because every result handler skips its work while it is null. A
 * native ad fills the bottom container, and EventBus string events drive back-press handling of
 * the subscription popup.
 */
package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.syridex.common.CommonApplication;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.net.NetUrl;
import com.syridex.common.net.UrlHelper;
import com.privoto.pro.MyApplication;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.util.BrowserHelper;
import com.privoto.pro.util.AdPlacementIds;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.CoinOffer;
import com.privoto.pro.data.bean.reponse.NewAppSettings;
import com.privoto.pro.data.bean.request.PaymentRequest;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.main.PayPalWebActivity;
import com.privoto.pro.main.store.adapter.PageStoreAdapter;
import com.privoto.pro.widget.checkbox.SmoothCheckBox;
import com.google.android.ads.nativetemplates.NativeAdCache;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商城Fragment
 */
public class PageStoreFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView. Both popups are anchored to this view, so neither
     * popup can be shown before the view exists.
     */
    @BindView(R.id.storeRecyclerView)
    RecyclerView storeRecyclerView;
    /**
     * Created in initRecyclerView and refilled each time AppSettingViewModel publishes non-null
     * settings.
     */
    private PageStoreAdapter adapter;
    /**
     * Holds the latest coin_offers list from the settings. Each update replaces the whole list
     * rather than merging it.
     */
    private List<CoinOffer> coinOffers;
    /**
     * Set to "downWallet" when the user is sent to the store listing of the wallet app. onResume
     * reads it and reports through customAdCallback with "120".
     */
    private String pendingAction = "";
    /**
     * Scoped to the activity through ViewModelProviders.of(getActivity()), so other fragments of
     * the same activity share one settings instance and see the same refreshes.
     */
    AppSettingViewModel settingViewModel;
    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;
    /**
     * Reset to 0 just before handleGooglePayCallback starts reporting a subscription receipt from
     * the wallet app.
     */
    int retryCount = 0;
    /**
     * A new timer is made each time the subscription popup is shown. It runs for 2 minutes with
     * one tick per second.
     */
    private CountDownTimer countDownTimer;
    /**
     * The subscription popup. event() checks whether it is showing to decide how a back press is
     * handled.
     */
    PopupWindow subPopupWindow;
    /**
     * The give-up overlay inside the subscription popup. Its visibility is the state that the
     * two-step back-press handling toggles.
     */
    private FrameLayout subGiveUpLayout;

    /**
     * A new instance is created on each loadFacebookAd call. showFacebookAd renders it only when
     * both it and adView are non-null.
     */
    NativeAd nativeAd;
    @BindView(R.id.native_ad_container)
    NativeAdLayout nativeAdLayout;
    /**
     * Inflated in loadFacebookAd, then filled and attached to nativeAdLayout by showFacebookAd.
     */
    private View adView;
    @BindView(R.id.native_GAP)
    TemplateView native_GAP;

    /**
     * Replaced on every showCoinPopup call. It is dismissed when a coin result from the wallet app
     * comes back.
     */
    private PopupWindow coinPopupWindow;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    /**
     * Set to true when the subscription popup is shown and set back to false by the back-press
     * handling in event().
     */
    boolean subPopupShowing;

    /**
     * Views are bound before initRecyclerView runs, because that method uses storeRecyclerView
     * right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_store_page_store_fg, container, false);
        ButterKnife.bind(this, v);
        initRecyclerView();
        // When adsEnabled is true, a Facebook native ad is requested. Otherwise a Google native
        // template is shown, but only if one is already cached.
        if (MyApplication.adsEnabled) {
            loadFacebookAd();
        } else {
            loadGoogleNativeAd();
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 当Stripe支付后，返回到这里，刷新APP setting以刷新金额
        if (requestCode == 1006 && resultCode == 1007) {
            settingViewModel.refreshAppSetting();
        }

        // For request 1006 with result 1012, the failure is broadcast as "StripeBuyFail" for other
        // EventBus subscribers and is not handled here.
        if (requestCode == 1006 && resultCode == 1012) {
            EventBus.getDefault().post("StripeBuyFail");
        }

        // 1009 is the request code showCoinPopup uses to start PayPalWebActivity. On result 1010
        // the settings are refreshed, and the subscription upsell is tried for the "offer_id"
        // extra, so data must be non-null on this path.
        if (requestCode == 1009 && resultCode == 1010) {
            settingViewModel.refreshAppSetting();
            maybeShowSubPopup(data.getStringExtra("offer_id"));
        }

        // For result 1011 from the PayPal screen, "PayPalBuyFail" is posted for other subscribers.
        if (requestCode == 1009 && resultCode == 1011) {
            EventBus.getDefault().post("PayPalBuyFail");
        }

        // For a wallet subscription, only a RESULT_CANCELED result that carries both
        // "originalJson" and "signature" is treated as a receipt. The receipt is copied into the
        // paymentRequest that purchaseSubscription built, and is then reported through
        // handleGooglePayCallback.
        if (requestCode == RESULT_WALLET_SUB) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null && data.hasExtra("originalJson") && data.hasExtra("signature")) {
                    if (paymentRequest != null) {
                        paymentRequest.setData(data.getStringExtra("originalJson"));
                        paymentRequest.setSignature(data.getStringExtra("signature"));
                        retryCount = 0;
                        handleGooglePayCallback();
                    }
                }
            }
            //pay wallet END
        }


        // For a coin purchase through the wallet app, the payment sheet is dismissed first,
        // whatever data came back. A receipt, if present, is reported with the progress overlay
        // showing.
        if (requestCode == RESULT_WALLET) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (coinPopupWindow != null) {
                    coinPopupWindow.dismiss();
                }
                if (data != null && data.hasExtra("originalJson") && data.hasExtra("signature")) {
                    if (paymentRequest != null) {
                        paymentRequest.setData(data.getStringExtra("originalJson"));
                        paymentRequest.setSignature(data.getStringExtra("signature"));
                        progressBarLayout.setVisibility(View.VISIBLE);
                        Repository.getInstacne().googlePayCallBack(new WalletCoinsPayObserver(this), paymentRequest);
                    }
                }
                // The subscription upsell is tried whether or not a receipt came back. It uses the
                // offer id stored in paymentRequest, which showCoinPopup set before launching the
                // wallet app.
                if (paymentRequest != null) {
                    maybeShowSubPopup(paymentRequest.getOfferId());
                }
            }
            //pay wallet END
        }

    }

    /**
     * Request code for coin purchases started in the wallet app from showCoinPopup.
     */
    private final static int RESULT_WALLET = 1014;
    /**
     * Shared between a purchase launch and its result handler, and overwritten by each new
     * purchase. The handlers fill in its data and signature from the returned intent.
     */
    PaymentRequest paymentRequest;
    /**
     * Request code for subscription purchases started in the wallet app from purchaseSubscription.
     */
    private final static int RESULT_WALLET_SUB = 1016;

    @Override
    protected void onPayResult(int requestCode, Intent data) {
        super.onPayResult(requestCode, data);
        if (data != null) {
            if (data.hasExtra("offerType") && !TextUtils.isEmpty("offerType")) {
                // With no paymentRequest there is nothing to attach the receipt to, so the result
                // is dropped.
                if (paymentRequest == null) return;

                // offerType must equal the second argument passed to startPurchase:
                // "OFFER_TYPE_SUB" from purchaseSubscription, "OFFER_TYPE_COINS" from the coin
                // popup. Any other value is ignored.
                if ("OFFER_TYPE_SUB".equals(data.getStringExtra("offerType"))) {
                    //pay wallet
                    if (data.hasExtra("originalJson") && data.hasExtra("signature")) {
                        // The subscription receipt is reported through SubscriptionStatusObserver
                        // without showing the progress overlay.
                        paymentRequest.setData(data.getStringExtra("originalJson"));
                        paymentRequest.setSignature(data.getStringExtra("signature"));
                        Repository.getInstacne().googlePayCallBack(new SubscriptionStatusObserver(this), paymentRequest);
                    }
                    //pay wallet END
                }

                if ("OFFER_TYPE_COINS".equals(data.getStringExtra("offerType"))) {
                    //pay wallet
                    if (data.hasExtra("originalJson") && data.hasExtra("signature")) {
                        paymentRequest.setData(data.getStringExtra("originalJson"));
                        paymentRequest.setSignature(data.getStringExtra("signature"));
                        // The coin receipt shows the progress overlay and is reported through
                        // OfferRefreshObserver.
                        progressBarLayout.setVisibility(View.VISIBLE);
                        Repository.getInstacne().googlePayCallBack(new OfferRefreshObserver(this), paymentRequest);
                    }
                    //pay wallet END
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!visible) {
            isVisibleToUser = false;
        } else {
            isVisibleToUser = true;
            showFacebookAd();
            // nativeAdLayout is null until onCreateView has bound the views, and a pager can call
            // setUserVisibleHint before that happens, so the null check skips the reload in that
            // case.
            if (null != nativeAdLayout && nativeAdLayout.getVisibility() != View.VISIBLE) {
                loadFacebookAd();
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        // The adapter must exist before the settings observer is attached, because the observer
        // can fire at once with an already-held value and calls adapter.setOffers.
        adapter = new PageStoreAdapter();
        // Offer taps on the list go to CoinOfferBuyListener, which holds this fragment.
        adapter.setOnOfferClickListener(new CoinOfferBuyListener(this));
        storeRecyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_divide_line));
        storeRecyclerView.addItemDecoration(itemDecoration);
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        storeRecyclerView.setHasFixedSize(true);

        settingViewModel = ViewModelProviders.of(getActivity()).get(AppSettingViewModel.class);
        // The observer is bound to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        settingViewModel.getAppSettings().observe(this, appSettings -> {
            // A null settings value is ignored, so the list keeps its previous offers.
            if (appSettings != null) {
                coinOffers = appSettings.coin_offers;
                adapter.setOffers(coinOffers);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, so the isRegistered check
        // makes repeated onStart calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once the user returns after being sent to install the wallet app.
        if (!TextUtils.isEmpty(pendingAction)) {
            if ("downWallet".equals(pendingAction)) {
                Repository.getInstacne().customAdCallback(new StoreRefreshObserver(this), "120");
            }

        }

        // onPageStart here is paired with onPageEnd in onPause, so the analytics page time covers
        // only the resumed period.
        MobclickAgent.onEvent(getContext(), "Coin_PageStore");
        MobclickAgent.onPageStart("PageStore");

    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("PageStore");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than onStop, so string events are still
        // received while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    final void handleGooglePayCallback() {
        // Reads paymentRequest at call time, so the receipt fields must already be set on it
        // before this is called.
        Repository.getInstacne().googlePayCallBack(new SubscriptionRetryObserver(this), paymentRequest);
    }

    void showCoinPopup(CoinOffer data) {
        // A fresh view and popup are built on every call, and the listeners capture the given
        // offer.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.securte_paymemts, null);
        SmoothCheckBox payPayPalRadio = view.findViewById(R.id.payPayPalRadio);
        SmoothCheckBox stripeRadio = view.findViewById(R.id.stripeRadio);
        SmoothCheckBox gpRadio = view.findViewById(R.id.gpRadio);

        TextView coins = view.findViewById(R.id.coins);
        TextView money = view.findViewById(R.id.money);

        FrameLayout walletDownLayout = view.findViewById(R.id.wallet_down_layout);

        // This initial Stripe selection is overridden near the end of this method, where the
        // Google radio becomes the default.
        stripeRadio.setChecked(true);
        view.findViewById(R.id.viewsLayout).setVisibility(View.GONE);
        view.findViewById(R.id.coinLayout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.gpLayout).setVisibility(View.VISIBLE);

        // The PayPal row depends on adsDisabled, which is a separate flag from the adsEnabled flag
        // used elsewhere.
        if (MyApplication.adsDisabled) {
            view.findViewById(R.id.paypalLayout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.paypalLayout).setVisibility(View.GONE);
        }
        //控制器弹窗
        coinPopupWindow = new PopupWindow(view,
                DisplayUtils.getRealScreenSize(getContext())[0],
                (Integer) LoginStateStore.getValue(getContext(), "SP_CONTENT_H", 0), true);
        // The popup is full screen width, and its height is read from "SP_CONTENT_H" (0 if the
        // value is absent). Setting a background drawable together with outside touch lets a tap
        // outside the popup dismiss it.
        coinPopupWindow.setOutsideTouchable(true);
        coinPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        coinPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        coinPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The coin amount comes from effect and the price text from iap.
        coins.setText(String.valueOf(data.effect));
        money.setText(String.valueOf(data.iap));

        // Tapping the download overlay itself only hides the overlay.
        walletDownLayout.setOnClickListener(view1 -> {
            walletDownLayout.setVisibility(View.GONE);

        });
        walletDownLayout.findViewById(R.id.downBtn).setOnClickListener(view1 -> {
            walletDownLayout.setVisibility(View.GONE);
            pendingAction = "downWallet";
            coinPopupWindow.dismiss();
            try {
                if (isPackageInstalled("com.google.market", getContext().getPackageManager()) || isPackageInstalled("com.android.vending", getContext().getPackageManager())) {
                    Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (isPackageInstalled("com.google.market", getContext().getPackageManager())) {
                        it.setPackage("com.google.market");
                    } else {
                        it.setPackage("com.android.vending");
                    }
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MyApplication.walletPackage));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Declining the download only hides the overlay and leaves the sheet open.
        walletDownLayout.findViewById(R.id.giveUpBtn).setOnClickListener(view1 -> walletDownLayout.setVisibility(View.GONE));

        // Each of the three radios works as a manual radio group. It checks itself with animation
        // (the second argument is true) and clears the other two.
        payPayPalRadio.setOnClickListener(view1 -> {
            payPayPalRadio.setChecked(true, true);
            if (stripeRadio.isChecked()) {
                stripeRadio.setChecked(false);
            }
            if (gpRadio.isChecked()) {
                gpRadio.setChecked(false);
            }
        });

        stripeRadio.setOnClickListener(view1 -> {
            stripeRadio.setChecked(true, true);
            if (payPayPalRadio.isChecked()) {
                payPayPalRadio.setChecked(false);
            }
            if (gpRadio.isChecked()) {
                gpRadio.setChecked(false);
            }
        });


        gpRadio.setOnClickListener(view1 -> {
            gpRadio.setChecked(true, true);
            if (payPayPalRadio.isChecked()) {
                payPayPalRadio.setChecked(false);
            }
            if (stripeRadio.isChecked()) {
                stripeRadio.setChecked(false);
            }
        });


        // A tap on the row does the same as a tap on its radio, but clears the other two without
        // checking their state first.
        view.findViewById(R.id.paypalLayout).setOnClickListener(view1 -> {
            payPayPalRadio.setChecked(true, true);
            stripeRadio.setChecked(false);
            gpRadio.setChecked(false);
        });

        // The card row is hidden, so its click handler has effect only if the row is made visible
        // again.
        view.findViewById(R.id.cardLayout).setVisibility(View.GONE);
        view.findViewById(R.id.cardLayout).setOnClickListener(view1 -> {
            payPayPalRadio.setChecked(false);
            stripeRadio.setChecked(true, true);
            gpRadio.setChecked(false);
        });
        view.findViewById(R.id.gpLayout).setOnClickListener(view1 -> {
            payPayPalRadio.setChecked(false);
            stripeRadio.setChecked(false);
            gpRadio.setChecked(true, true);
        });

        // Final default selection: the Google radio is checked, replacing the earlier Stripe
        // default.
        payPayPalRadio.setChecked(false);
        stripeRadio.setChecked(false);
        gpRadio.setChecked(true, true);

        view.findViewById(R.id.back).setOnClickListener(v -> coinPopupWindow.dismiss());

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The branches are tested in the order PayPal, Stripe, then Google, so the first
            // checked radio decides the flow.
            if (payPayPalRadio.isChecked()) {
                progressBarLayout.setVisibility(View.VISIBLE);
                //paypal支付逻辑
                String url = NetUrl.generateUrl(UrlHelper.BASE_URL + "v1/paypal/coin?offerId=" + ( data.offer_id), "get", getContext());
                // Without the PayPal app, PayPalWebActivity opens for request 1009 with the URL
                // built from BASE_URL and the offer id. With the app installed, "isLeftForPay" is
                // posted and the URL opens outside the app, so no onActivityResult follows.
                if (!isPackageInstalled("com.paypal.android.p2pmobile", getContext().getPackageManager())) {
                    progressBarLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), PayPalWebActivity.class);
                    intent.putExtra("offer_id", data.offer_id);
                    intent.putExtra("url", url);
                    intent.putExtra("buyCoins", true);
                    startActivityForResult(intent, 1009);
                } else {
                    progressBarLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post("isLeftForPay");
                    BrowserHelper.openUrl(getContext(), url);
                }

            } else if (stripeRadio.isChecked()) {
                // The progress overlay stays up while StripePayObserver waits for the payment
                // intent. The request carries the "PAY_ENV" manifest meta-data and the offer id.
                progressBarLayout.setVisibility(View.VISIBLE);
                Repository.getInstacne().createPaymentIntent(new StripePayObserver(this, data), new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), data.offer_id));
            } else if (gpRadio.isChecked()) {
                // With adsEnabled the purchase goes through startPurchase and comes back through
                // onPayResult. Otherwise it goes to the wallet app, launched by explicit
                // component name, and comes back under RESULT_WALLET.
                if (MyApplication.adsEnabled) {
                    // paymentRequest is set before startPurchase so that onPayResult can attach
                    // the receipt. The "OFFER_TYPE_COINS" type is what routes that result to the
                    // coin branch.
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), data.offer_id);
                    startPurchase(data.offer_id, "OFFER_TYPE_COINS");
                } else {
                    // If the wallet app is missing, the download overlay is shown and nothing is
                    // launched.
                    if (isPackageInstalled(MyApplication.walletPackage, getContext().getPackageManager())) {
                        walletDownLayout.setVisibility(View.GONE);
                        paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), data.offer_id);
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        Bundle bundle = new Bundle();
                        // Only the offer id is passed to the wallet app. The subscription launch
                        // also adds "offerType".
                        bundle.putSerializable("offerId", data.offer_id);
                        intent.putExtras(bundle);
                        intent.setComponent(new ComponentName(MyApplication.walletPackage, MyApplication.walletPackage + ".MainActivity"));
                        startActivityForResult(intent, RESULT_WALLET);
                    } else {
                        walletDownLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The showing check guards against a second showAtLocation call on the same window.
        if (!coinPopupWindow.isShowing()) {
            coinPopupWindow.showAtLocation(storeRecyclerView, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * 事件
     *
     * @param event 消息内容
     */
    @Subscribe
    public void event(String event) {
        // A back press is handled in two steps. If the give-up overlay is hidden, the first press
        // shows it and returns. A press while it is visible hides it again. The popup itself is
        // never dismissed here.
        if ("mainBackPress".equals(event)) {
            if (subPopupWindow != null && subPopupWindow.isShowing()) {
                // need close sub popup
                if (subGiveUpLayout != null && subGiveUpLayout.getVisibility() == View.GONE) {
                    subGiveUpLayout.setVisibility(View.VISIBLE);
                    subPopupShowing = false;
                    return;
                }
            }

            if (subPopupWindow != null && subPopupWindow.isShowing()) {
                // need close sub popup
                if (subGiveUpLayout != null && subGiveUpLayout.getVisibility() == View.VISIBLE) {
                    subGiveUpLayout.setVisibility(View.GONE);
                    subPopupShowing = false;
                }
            }
        }

        if (!TextUtils.isEmpty(event)) {
            if ("StoreTabSelected".endsWith(event)) {
                if (isVisibleToUser) {
                }
            }
        }
    }


    private void maybeShowSubPopup(String offerId) {
        // "SP_IS_SHOW_SUB_POP" defaults to true, so the upsell is on unless that value was stored
        // as false.
        boolean isOpen = (boolean) LoginStateStore.getValue(getContext(), "SP_IS_SHOW_SUB_POP", true);
        if (isOpen) {
            // The stored value has the form "<millis>_<count>". For example, "1700000000000_2" on
            // the same local calendar day becomes "<now>_3" and the popup shows; a count of 3
            // returns early. A new day writes "<now>_1". The result is at most three showings per
            // day.
            String subPopShowStr = LoginStateStore.getString2(getContext(), "SP_SUB_POP_SHOW", "");
            if (TextUtils.isEmpty(subPopShowStr)) {
                // An empty value is seeded with a count of 0, so the first call takes the same-day
                // branch and stores 1.
                subPopShowStr = String.valueOf(System.currentTimeMillis()) + "_0";
            }
            String[] arr = subPopShowStr.split("_");
            try {
                boolean isSameDay = DateUtils.isSameDay(new Date(System.currentTimeMillis()), new Date(Long.valueOf(arr[0])));
                if (!isSameDay) {
                    LoginStateStore.putValue(getContext(), "SP_SUB_POP_SHOW", String.valueOf(System.currentTimeMillis()) + "_1");
                } else {
                    int showTime = Integer.valueOf(arr[1]);
                    if (showTime >= 3) {
                        return;
                    } else {
                        LoginStateStore.putValue(getContext(), "SP_SUB_POP_SHOW", String.valueOf(System.currentTimeMillis())
                                + "_" + (showTime + 1));
                    }
                }
                showSubPopup(offerId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    void showSubPopup(String offerId) {
        // Offer ids that are not in MyApplication.iapProducts produce no popup and no analytics
        // event.
        if (MyApplication.iapProducts.containsKey(offerId)) {
            NewAppSettings.IAP data = MyApplication.iapProducts.get(offerId);
            String id = data.offerId;
            // Five known subscription ids each log their own show event. Any other id logs
            // nothing.
            switch (id) {
                case "iap.subscription.coin1":
                    MobclickAgent.onEvent(getContext(), "subscription_c1_show");
                    break;
                case "iap.subscription.coin2":
                    MobclickAgent.onEvent(getContext(), "subscription_c2_show");
                    break;
                case "iap.subscription.coin3":
                    MobclickAgent.onEvent(getContext(), "subscription_c3_show");
                    break;
                case "iap.subscription.coin4":
                    MobclickAgent.onEvent(getContext(), "subscription_c4_show");
                    break;
                case "iap.subscription.coin5":
                    MobclickAgent.onEvent(getContext(), "subscription_c5_show");
                    break;
                default:
                    break;

            }


            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_sub_2, null);
            ConstraintLayout subLayout = view.findViewById(R.id.subLayout);

            FrameLayout walletDownLayout = view.findViewById(R.id.wallet_down_layout);
            subGiveUpLayout = view.findViewById(R.id.subGiveUp);
            TextView realPrice = view.findViewById(R.id.realPrice);
            TextView highPrice = view.findViewById(R.id.highPrice);
            TextView saveTip = view.findViewById(R.id.saveTip);
            TextView countdown = view.findViewById(R.id.countdown);
            TextView coins = view.findViewById(R.id.coins);
            TextView followers = view.findViewById(R.id.followers);
            TextView line1 = view.findViewById(R.id.line1);
            TextView line2 = view.findViewById(R.id.line2);


            // The text is filled from the IAP entry's totals, daily amount and prices.
            // Html.fromHtml is used so the font color tags render.
            coins.setText("(" + data.totalCount + ")");
            followers.setText(data.total + " Coins!");
            line1.setText(Html.fromHtml("Get " + data.total +
                    " Coins <font color='#F8E71C'>(" + data.totalCount +
                    ")</font> every month! (Will send in 30 days!)"));
            String everyDay = "<font color='#F8E71C'>" + data.everyDay + " </font> Coins everyday";
            line2.setText(Html.fromHtml(everyDay));

            saveTip.setText("Save you " + data.savePrice + "/month");
            realPrice.setText(data.realPrice + " / month");
            highPrice.setText(data.highPrice);
            highPrice.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces all paint flags with strike-through plus anti-alias, so the
            // crossed-out old price keeps its anti-aliasing.
            highPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


            // Works like the download button in the coin sheet, but this one does not dismiss the
            // popup.
            walletDownLayout.findViewById(R.id.downBtn).setOnClickListener(view1 -> {
                walletDownLayout.setVisibility(View.GONE);
                pendingAction = "downWallet";
                try {
                    if (isPackageInstalled("com.google.market", getContext().getPackageManager()) || isPackageInstalled("com.android.vending", getContext().getPackageManager())) {
                        Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        if (isPackageInstalled("com.google.market", getContext().getPackageManager())) {
                            it.setPackage("com.google.market");
                        } else {
                            it.setPackage("com.android.vending");
                        }
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MyApplication.walletPackage));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            walletDownLayout.findViewById(R.id.giveUpBtn).setOnClickListener(view1 -> walletDownLayout.setVisibility(View.GONE));

            subPopupWindow = new PopupWindow(view,
                    DisplayUtils.getRealScreenSize(getContext())[0],
                    (Integer) LoginStateStore.getValue(getContext(), "SP_CONTENT_H", 0), true);
            subPopupWindow.setOutsideTouchable(true);
            // Below API 28, clipping is turned off so the popup window can extend past the screen
            // bounds.
            if (Build.VERSION.SDK_INT < 28) {
                subPopupWindow.setClippingEnabled(false);
            }
            subPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            subPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            subPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            // The close icon does not dismiss the popup. It shows the give-up overlay, which
            // offers either trying the purchase or giving up.
            view.findViewById(R.id.closeIv).setOnClickListener(v -> {
                subGiveUpLayout.setVisibility(View.VISIBLE);
            });

            subGiveUpLayout.findViewById(R.id.tryItNow).setOnClickListener(view12 -> {
                // "Try it now" uses the same purchase path as the main pay button, but logs no
                // click event.
                purchaseSubscription(data, walletDownLayout, subGiveUpLayout);
            });

            subGiveUpLayout.findViewById(R.id.giveUp).setOnClickListener(view12 -> {
                subPopupWindow.dismiss();
            });

            view.findViewById(R.id.goToPay).setOnClickListener(view1 -> {
                purchaseSubscription(data, walletDownLayout, subGiveUpLayout);

                String id1 = data.offerId;
                switch (id1) {
                    case "iap.subscription.coin1":
                        MobclickAgent.onEvent(getContext(), "subscription_c1_click");
                        break;
                    case "iap.subscription.coin2":
                        MobclickAgent.onEvent(getContext(), "subscription_c2_click");
                        break;
                    case "iap.subscription.coin3":
                        MobclickAgent.onEvent(getContext(), "subscription_c3_click");
                        break;
                    case "iap.subscription.coin4":
                        MobclickAgent.onEvent(getContext(), "subscription_c4_click");
                        break;
                    case "iap.subscription.coin5":
                        MobclickAgent.onEvent(getContext(), "subscription_c5_click");
                        break;
                    default:
                        break;

                }
            });

            // The timer is started only when the popup is actually shown. The values 2 * 60 * 1000
            // = 120000 ms with 1000 ms ticks give 120 updates of the countdown text.
            if (!subPopupWindow.isShowing()) {
                subPopupWindow.showAtLocation(storeRecyclerView, Gravity.CENTER, 0, 0);
                subPopupShowing = true;
                countDownTimer = new CountdownTextTimer(this, 2 * 60 * 1000, 1000, countdown);
                countDownTimer.start();
            }
        }
    }

    /**
     * Starts a subscription purchase through startPurchase when adsEnabled, otherwise through the
     * wallet app. paymentRequest is set before either launch so the returned receipt can be
     * attached.
     */
    private void purchaseSubscription(NewAppSettings.IAP data, FrameLayout walletDownLayout, FrameLayout subPopLayout){
        // The offer id that gets recorded depends on BaseFragment.subscriptionVariant: "s3" maps
        // to tier2, "pop" maps to tier6, and any other value uses data.offerId.
        if (MyApplication.adsEnabled) {
            walletDownLayout.setVisibility(View.GONE);
            if ("s3".equals(BaseFragment.subscriptionVariant)) {
                paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), "iap.subscription.tier2");
            } else if ("pop".equals(BaseFragment.subscriptionVariant)) {
                paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), "iap.subscription.tier6");
            } else {
                paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), data.offerId);
            }
            subPopupWindow.dismiss();
            // The popup is dismissed before billing starts, and the "OFFER_TYPE_SUB" type routes
            // the result to the subscription branch of onPayResult.
            startPurchase(data.offerId, "OFFER_TYPE_SUB");
        } else {
            if (isPackageInstalled(MyApplication.walletPackage, getContext().getPackageManager())) {
                int version = getVersionCode(MyApplication.walletPackage, getContext().getPackageManager());
                // The wallet app must report version code 103 or higher. Older versions send the
                // user to the store listing instead.
                if (version >= 103) {
                    walletDownLayout.setVisibility(View.GONE);
                    //pay wallet
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("offerType", "OFFER_TYPE_SUB");
                    if ("s3".equals(BaseFragment.subscriptionVariant)) {
                        bundle.putSerializable("offerId", "iap.subscription.tier2");
                        paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), "iap.subscription.tier2");
                    } else if ("pop".equals(BaseFragment.subscriptionVariant)) {
                        bundle.putSerializable("offerId", "iap.subscription.tier6");
                        paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), "iap.subscription.tier6");
                    } else {
                        bundle.putSerializable("offerId", data.offerId);
                        paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), data.offerId);
                    }

                    intent.putExtras(bundle);
                    intent.setComponent(new ComponentName(MyApplication.walletPackage, MyApplication.walletPackage + ".MainActivity"));
                    //pay wallet END
                    subPopupWindow.dismiss();
                    // RESULT_WALLET_SUB sends the receipt back through the subscription branch of
                    // onActivityResult.
                    startActivityForResult(intent, RESULT_WALLET_SUB);
                } else {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        walletDownLayout.setVisibility(View.VISIBLE);
                        subPopLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // If the wallet app is missing, the download overlay is shown in place of the
                // give-up layout.
                walletDownLayout.setVisibility(View.VISIBLE);
                subPopLayout.setVisibility(View.GONE);
            }
        }
    }

    private void loadFacebookAd() {
        // adView is inflated before the load starts, so showFacebookAd has a layout to fill once
        // StoreAdListener receives the ad.
        adView = LayoutInflater.from(getContext()).inflate(R.layout.common_ad_layout, null);
        nativeAd = new NativeAd(CommonApplication.getInstance(), AdPlacementIds.tabsPlacementId);
        nativeAd.setAdListener(new StoreAdListener(this)); // attach your ad listener
        if (null == nativeAd) {
            return;
        }
        // MediaCacheFlag.ALL asks the SDK to prefetch all of the ad's media before it reports the
        // ad as loaded.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    final void showFacebookAd() {
        // Does nothing until an ad and its inflated layout exist and getActivity() is non-null, so calling
        // it before a load finishes has no effect.
        if (nativeAd == null || adView == null || getActivity() == null) {
            return;
        }

        // Create a container that will incorporate the logo of Facebook
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        // Create a Facebook-provided view object
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);

        // The old options view is removed first, so showing the ad again does not stack duplicate
        // options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        FrameLayout.LayoutParams layoutParams;
        // Both branches set the same margins of 5 dp. Only image creatives also get
        // StoreMediaAspectListener on the media view's layout pass.
        if (nativeAd.getAdCreativeType() == NativeAd.AdCreativeType.IMAGE) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));

            nativeAdMedia.getViewTreeObserver().addOnGlobalLayoutListener(new StoreMediaAspectListener(this, nativeAdMedia));
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        }

        adView.setLayoutParams(layoutParams);

        // adView can be shown again on a later visibility change. Clearing the container first
        // detaches it, since adding a view that already has a parent throws.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        // Including adView and the container makes taps anywhere on the ad count as ad clicks, in
        // addition to taps on the single fields.
        clickableViews.add(adView);
        clickableViews.add(nativeAdLayout);


        // The container is made visible here, and setUserVisibleHint() checks that visibility to decide whether to
        // start another load.
        nativeAdLayout.setVisibility(View.VISIBLE);
        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Nothing is loaded here. The template becomes visible only if NativeAdCache already holds an
     * ad under this key; otherwise native_GAP keeps its layout visibility.
     */
    private void loadGoogleNativeAd() {

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .build();
        native_GAP.setStyles(styles);

        UnifiedNativeAd cachedAd = NativeAdCache.getInstance().getAd("YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        if (cachedAd != null) {
            native_GAP.setVisibility(View.VISIBLE);
            native_GAP.setNativeAd(cachedAd);
        }
    }
}

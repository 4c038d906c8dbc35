/*
 * Runs the prize wheel screen. Two view models supply app settings and turntable state, and the
 * screen builds nine prize slots for the active mode from them, starting ad and purchase spins on
 * its own when the state calls for one. Coin spins take 50 from the displayed balance before the
 * centre button reports the spin through the repository's endTurnTable, and the free button shows
 * an interstitial ad. Paid spins go through a popup offering PayPal, Stripe or Google Play/wallet,
 * whose results return through onActivityResult, setPurchaseResult and EventBus string messages.
 * Native and interstitial ads load at creation and are destroyed in onDestroy.
 */
package com.privoto.pro.main.store;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.syridex.common.net.NetUrl;
import com.syridex.common.net.UrlHelper;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.MyApplication;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.Turntable;
import com.privoto.pro.data.bean.reponse.TurnTableState;
import com.privoto.pro.data.bean.request.PaymentRequest;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.entity.CoinChangeEvent;
import com.privoto.pro.entity.Prize;
import com.privoto.pro.main.PayPalWebActivity;
import com.privoto.pro.main.store.checkin.TurnTableViewModel;
import com.privoto.pro.main.sub.SubActivity;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.util.AdPlacementIds;
import com.privoto.pro.util.BrowserHelper;
import com.privoto.pro.util.CoinAnimationHelper;
import com.privoto.pro.widget.LotteryView;
import com.privoto.pro.widget.NumberAnimTextView;
import com.privoto.pro.widget.checkbox.SmoothCheckBox;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.umeng.analytics.MobclickAgent;
import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LotteryActivity extends BaseActivity {

    AppSettingViewModel appSettingViewModel;

    @BindView(R.id.tv_coin_count)
    NumberAnimTextView tvCoinCount;

    @BindView(R.id.lottery)
    LotteryView lotteryView;

    @BindView(R.id.tv_go_head)
    TextView tvGoHead;

    @BindView(R.id.tv_go_bottom)
    TextView tvGoBottom;

    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;

    @BindView(R.id.btn_go_turntable)
    LinearLayout btnGoTurntable;

    @BindView(R.id.btn_free_turntable)
    LinearLayout btnFreeTurnTable;

    @BindView(R.id.native_ad_container)
    NativeAdLayout nativeAdLayout;


    @BindView(R.id.tv_added_coin)
    TextView tvAddedCoin;

    @BindView(R.id.coin_animation)
    LottieAnimationView coinAnimationView;

    @BindView(R.id.nav_gold)
    ImageView ivNavGold;
    /**
     * Which prize table is shown, "coin" or "iap". The turntable state observer compares it with
     * the server's type to detect a mode change.
     */
    String lotteryType = "coin";

    /**
     * True until the first turntable state arrives, so that first emission rebuilds the wheel even
     * when its type matches this field's default.
     */
    private boolean isFirstLoad = true;

    NativeAd nativeAd;

    InterstitialAd interstitialAd;

    List<Prize> prizes = new ArrayList<>();

    String pendingMessage = "";

    /**
     * True until the wheel is first built. While true, a rise in coins is written straight to the
     * counter instead of being animated, and the wheel plays its intro.
     */
    private boolean isFirstShow = true;

    private CountDownTimer countDownTimer;

    private View adBannerView;
    /**
     * Built when Google Play or the wallet app is chosen, then filled with the receipt and
     * signature from the result before being sent to googlePayCallBack. Both result handlers skip
     * the callback while it is null.
     */
    private PaymentRequest paymentRequest;
    private PopupWindow popupWindow;

    /**
     * Spin kind sent to endTurnTable: "iap", "ad" or "coin". An "ad" value skips the coin balance
     * check on the centre button.
     */
    String turntableType="";

    boolean isAdPending=false;

    /**
     * Offer id from the settings' iap section, passed to the buy popup and the payment requests.
     */
    private String offerId;

    @BindView(R.id.btn_buy_turntable)
    LinearLayout btnBuyTurntable;

    @BindView(R.id.tv_buy_offer)
    TextView tvBuyOffer;

    @BindView(R.id.tv_iap_message)
    TextView tvIapMessage;

    private String walletAction = "";

    /**
     * Set when payment is handed to PayPal's web page or a browser. onResume then refreshes
     * settings once and clears the flag.
     */
    private boolean isPaymentPending;
    boolean isSettingsPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_lotter_activity);
        // Views must be bound before anything touches them. The guard keeps EventBus from being
        // registered twice for the same instance.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view models must exist before setupTurntable observes them.
        initData();
        setupTurntable();
        loadNativeAd();
        loadInterstitialAd();
    }

    /**
     * Adds a 60dp banner with 5dp margins to the ad container. It uses an ad preloaded by
     * MyApplication if that ad has finished loading; otherwise it loads a new native ad whose
     * listener fills the banner later.
     */
    private void loadNativeAd() {
        adBannerView = LayoutInflater.from(this).inflate(R.layout.ad_banner_layout, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(60.0F));
        layoutParams.setMargins(DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        adBannerView.setLayoutParams(layoutParams);
        nativeAdLayout.addView(adBannerView);

        nativeAd = MyApplication.getResultNativeAd();

        if (nativeAd != null && nativeAd.isAdLoaded()) {
            populateNativeAd(nativeAd);
        } else {
            nativeAd = new NativeAd(this, AdPlacementIds.turntablePlacementId);
            nativeAd.setAdListener(new LotteryNativeAdListener(this));
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }


    void populateNativeAd(com.facebook.ads.NativeAd nativeAd) {

        // Drops any earlier view registration so the same ad can be bound to this banner.
        nativeAd.unregisterView();

        LinearLayout adChoicesContainer = adBannerView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adBannerView.findViewById(R.id.adIcon);
        TextView nativeAdTitle = adBannerView.findViewById(R.id.adTitle);
        TextView nativeAdBody = adBannerView.findViewById(R.id.adTip);
        Button nativeAdCallToAction = adBannerView.findViewById(R.id.downBtn);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Register the ad views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adChoicesContainer);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adBannerView);
        clickableViews.add(nativeAdLayout);

        // The container is revealed only here, once there is ad content to show.
        nativeAdLayout.setVisibility(View.VISIBLE);

        nativeAd.registerViewForInteraction(adBannerView, nativeAdIcon, clickableViews);
    }

    /**
     * Loaded at creation so the free-spin button can show it at once. Until it is loaded, that
     * button just re-enables itself.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, AdPlacementIds.lotteryInterstitialPlacementId);
        interstitialAd.setAdListener(new LotteryInterstitialAdListener(this));
        interstitialAd.loadAd();
    }


    private void initData() {
        turntableViewModel = ViewModelProviders.of(this).get(TurnTableViewModel.class);
        appSettingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
    }

    private TurnTableViewModel turntableViewModel;

    /**
     * Both spin buttons stay unclickable until settings and turntable state arrive. Each settings
     * emission updates the balance, the offer texts and offerId, then subscribes to turntable
     * state afresh. That state observer rebuilds the wheel on the first emission or on a change of
     * type.
     */
    private void setupTurntable() {
        btnGoTurntable.setClickable(false);
        btnFreeTurnTable.setClickable(false);

        appSettingViewModel.getAppSettings().observe(this, appSettings -> {
            if (appSettings == null) {
                return;
            }
            if ((appSettings.isFreeAdButtonInvisiable)) {
                btnFreeTurnTable.setVisibility(View.GONE);
            } else {
                btnFreeTurnTable.setVisibility(View.VISIBLE);
            }

            // An empty counter counts as 0. Example: the counter shows 70 and settings report 120,
            // so after the first show the coin animation plays, the label reads "+50" and the
            // animator listener receives 120 as the final value.
            Integer previousCoin = 0;

            if (!TextUtils.isEmpty(tvCoinCount.getText().toString())) {
                previousCoin = Integer.valueOf(tvCoinCount.getText().toString());
            }

            if (appSettings.user.coins > previousCoin && !isFirstShow) {
                coinAnimationView.loop(false);
                coinAnimationView.playAnimation();
                coinAnimationView.addAnimatorListener(new CoinCountAnimatorListener(this, appSettings.user.coins));
                tvAddedCoin.setText("+" + (appSettings.user.coins - (previousCoin)));
                CoinAnimationHelper.playCoinAnimation(this, tvAddedCoin);
            } else {
                tvCoinCount.setText("" + appSettings.user.coins);
            }


            String tip = getString(R.string.coinGuaranteed).replace("c1", appSettings.turntable_task.iap.minReward + "");
            tvIapMessage.setText(tip);
            tvBuyOffer.setText(appSettings.turntable_task.iap.price);

            offerId = appSettings.turntable_task.iap.offerId;
            // A one-element array so the lambda below can assign the chosen table.
            final List<Turntable>[] turntables = new List[1];
            LiveData<TurnTableState> turnTableStates = turntableViewModel.loadTurnTableState();
            // Removing earlier observers first keeps each settings emission from stacking another
            // state observer.
            turnTableStates.removeObservers(this);
            turnTableStates.observe(this, turnTableState -> {
                // Rebuild only on the first emission or when the server's type differs from the
                // one shown. A null state after the first load changes nothing.
                if (isFirstLoad || (turnTableState != null && !lotteryType.equals(turnTableState.type))) {
                    isFirstLoad = false;
                    // An "iap" state that is "on" selects the purchase table, and the wheel then
                    // spins it on its own below.
                    if (turnTableState != null && "iap".equals(turnTableState.type) && "on".equals(turnTableState.state)) {
                        lotteryType = "iap";
                        turntableType = "iap";
                        tvGoHead.setText(Html.fromHtml(getResources().getString(R.string.free)));
                        String guarantee = getString(R.string.coinGuaranteed).replace("c1", appSettings.turntable_task.iap.minReward + "");
                        tvGoBottom.setText(guarantee);
                        turntables[0] = appSettings.turntable_task.iap.turntable;

                        lotteryView.setLotteryType(lotteryType);
                    } else if (turnTableState != null && "coin".equals(turnTableState.type) && "on".equals(turnTableState.state)) {
                        // A "coin" state that is "on" shows the coin table and spins it on its own
                        // as type "ad".
                        lotteryType = "coin";
                        turntableType = "ad";
                        tvGoHead.setText(getResources().getString(R.string.GO));
                        tvGoBottom.setText(appSettings.turntable_task.coin.effect + " Coins");
                        turntables[0] = appSettings.turntable_task.coin.turntable;
                        lotteryView.setLotteryType(lotteryType);
                    } else {
                        // Any other state, including null on the first load, shows the coin table
                        // and waits for the user, with each spin costing coins.
                        lotteryType = "coin";
                        turntableType = "coin";
                        tvGoHead.setText(getResources().getString(R.string.GO));
                        tvGoBottom.setText(appSettings.turntable_task.coin.effect + getResources().getString(R.string.coins));
                        turntables[0] = appSettings.turntable_task.coin.turntable;
                        lotteryView.setLotteryType(lotteryType);
                    }
                    // Slots take table entries 0, 1, 2, 7, then a fixed "0", then 3, 6, 5 and 4.
                    // The table must therefore hold at least 8 entries, or get throws
                    // IndexOutOfBoundsException.
                    prizes.clear();
                    prizes.add(new Prize(0, String.valueOf(turntables[0].get(0).count)));
                    prizes.add(new Prize(1, String.valueOf(turntables[0].get(1).count)));
                    prizes.add(new Prize(2, String.valueOf(turntables[0].get(2).count)));
                    prizes.add(new Prize(3, String.valueOf(turntables[0].get(7).count)));
                    prizes.add(new Prize(4, "0"));
                    prizes.add(new Prize(5, String.valueOf(turntables[0].get( 3).count)));
                    prizes.add(new Prize(6, String.valueOf(turntables[0].get(6).count)));
                    prizes.add(new Prize(7, String.valueOf(turntables[0].get(5).count)));
                    prizes.add(new Prize(8, String.valueOf(turntables[0].get( 4).count)));

                    lotteryView.setPrizes(prizes);

                    if (isFirstShow) {
                        lotteryView.playIntro();
                    }
                    isFirstShow = false;
                    // Purchase and ad spins start themselves; only plain coin mode hands control
                    // back by making the buttons clickable.
                    if ("iap".equals(turntableType)) {
                        startIapSpin();
                    } else if ("ad".equals(turntableType)) {
                        startAdSpin();
                    } else {
                        btnGoTurntable.setClickable(true);
                        btnFreeTurnTable.setClickable(true);
                    }
                }
            });

            isSettingsPending = false;
        });


        lotteryView.setOnTransferWinningListener(new LotteryStopListener(this));

        // The balance check and the deduction apply only when turntableType isn't "ad" and
        // lotteryType is "coin". Below 50 coins, the handler re-enables the buttons, shows a tip
        // dialog if the window has focus, and stops. Otherwise 50 comes off the displayed count
        // before the server call, so 120 becomes 70.
        lotteryView.setOnCenterBtnClick(() -> {
            MyApplication.initLotteryAdLoader();

            // An empty counter (settings not yet arrived) counts as 0.
            Integer coinReal = 0;
            if (!TextUtils.isEmpty(tvCoinCount.getText().toString())) {
                coinReal = Integer.valueOf(tvCoinCount.getText().toString());
            }
            if (!"ad".equals(turntableType)) {
                if (coinReal < 50 && "coin".equals(lotteryType)) {
                    btnGoTurntable.setClickable(true);
                    btnFreeTurnTable.setClickable(true);
                    if (hasWindowFocus())
                        AdDialogs.showSimpleDialog(this, getResources().getString(R.string.coin_tips), "ok");
                    return;
                }
                if ("coin".equals(lotteryType)) {
                    Integer before = 0;
                    if (!TextUtils.isEmpty(tvCoinCount.getText().toString())) {
                        before = Integer.valueOf(tvCoinCount.getText().toString());
                    }
                    before = before - 50;
                    tvCoinCount.setText("" + before);
                }

            }

            // Reports the spin and its kind to the repository; TurnTableObserver handles the
            // reply.
            Repository.getInstacne().endTurnTable(new TurnTableObserver(this), turntableType);
        });
        btnGoTurntable.setOnClickListener(new CoinTurntableClickListener(this));
        // Kept unclickable here; it becomes clickable once the state observer settles on plain
        // coin mode.
        btnGoTurntable.setClickable(false);
        ivNavGold.setOnClickListener(new AddCoinsClickListener(this));
        tvCoinCount.setOnClickListener(new CoinCountClickListener(this));

    }

    @OnClick(R.id.back)
    public void back() {
        // Posts the latest settings so subscribers can update their coin display. The value is
        // null if no settings have arrived yet.
        EventBus.getDefault().post(new CoinChangeEvent("coinChanged", appSettingViewModel.getAppSettings().getValue()));

        finish();
    }

    /**
     * Opens SubActivity at most three times a day while SP_IS_SHOW_SUB_POP is true. The stored
     * value is "<millis>_<count>". A different day restarts the count at 1, a same-day count under
     * 3 is incremented, and a count of 3 or more returns without opening. Example: "…_2" today
     * becomes "…_3" and opens; the next call today returns. A malformed value is caught, and
     * nothing opens.
     */
    private void showSubPopupIfNeeded() {
        boolean isShowSub = (boolean) LoginStateStore.getValue(LotteryActivity.this, "SP_IS_SHOW_SUB_POP", true);
        if (isShowSub) {
            String sp_sub_pop_show = LoginStateStore.getString2(this, "SP_SUB_POP_SHOW", "");
            if (TextUtils.isEmpty(sp_sub_pop_show)) {
                sp_sub_pop_show = System.currentTimeMillis() + "_0";
            }
            String[] split = sp_sub_pop_show.split("_");
            try {
                if (!DateUtils.isSameDay(new Date(System.currentTimeMillis()), new Date(Long.valueOf(split[0])))) {
                    LoginStateStore.putValue(LotteryActivity.this, "SP_SUB_POP_SHOW", System.currentTimeMillis() + "_1");
                } else {
                    if (Integer.valueOf(split[1]) >= 3) {
                        return;
                    }
                    LoginStateStore.putValue(LotteryActivity.this, "SP_SUB_POP_SHOW", System.currentTimeMillis() + "_" + (Integer.valueOf(split[1]) + 1));
                }
                openActivity(SubActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Marks the next spin as "ad" and starts a 4-second timer that ticks each second. If the
     * interstitial is loaded and still valid, the timer is cancelled and the ad is shown.
     * Otherwise the button becomes clickable again while the timer keeps running.
     */
    @OnClick(R.id.btn_free_turntable)
    public void btnFreeTurnTable() {
        MobclickAgent.onEvent(this, "AdFreeTurnTable");
        turntableType = "ad";
        countDownTimer = new LotteryCountDownTimer(this, 4000L, 1000L);
        countDownTimer.start();


        btnFreeTurnTable.setClickable(false);
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            isAdPending = false;
            countDownTimer.cancel();
            interstitialAd.show();
        } else {
            btnFreeTurnTable.setClickable(true);
        }
    }

    /**
     * Locks both buttons and starts the wheel. It is called from the state observer, so
     * turntableType is set here to match.
     */
    private void startAdSpin() {
        turntableType = "ad";
        MyApplication.initLotteryAdLoader();
        if (lotteryType != null) {
            btnFreeTurnTable.setClickable(false);
            btnGoTurntable.setClickable(false);
            lotteryView.startLottery();
        }
    }

    /**
     * The purchase counterpart of startAdSpin: it locks both buttons and spins with turntableType
     * "iap".
     */
    final void startIapSpin() {
        turntableType = "iap";
        MyApplication.initLotteryAdLoader();
        if (lotteryType != null) {
            btnFreeTurnTable.setClickable(false);
            btnGoTurntable.setClickable(false);

            lotteryView.startLottery();
        }
    }

    @OnClick(R.id.btn_buy_turntable)
    public void buyTurntable() {
        showBuyChannelPopup(offerId);
    }

    /**
     * Builds a popup as wide as the screen, with its height read from the stored SP_CONTENT_H (0
     * if unset). Three checkboxes act as one exclusive choice of payment channel, and the confirm
     * button dispatches on whichever is checked.
     */
    private void showBuyChannelPopup(String offerIdIn) {
        String offerId = offerIdIn;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_buy_channel, null);
        SmoothCheckBox checkBoxPayPal = view.findViewById(R.id.payPayPalRadio);
        SmoothCheckBox checkBoxGp = view.findViewById(R.id.gpRadio);
        SmoothCheckBox checkBoxStripe = view.findViewById(R.id.stripeRadio);
        TextView coinsPayPal = view.findViewById(R.id.coins);
        TextView moneyPayPal = view.findViewById(R.id.money);

        FrameLayout walletDownLayout = view.findViewById(R.id.wallet_down_layout);
        int[] size = DisplayUtils.getRealScreenSize(this);
        checkBoxStripe.setChecked(true);
        coinsPayPal.setText(tvBuyOffer.getText().toString());
        coinsPayPal.setText(getString(R.string.one_chance));
        moneyPayPal.setText(tvBuyOffer.getText().toString());
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.mipmap.turntable);
        popupWindow = new PopupWindow(view, size[0], (Integer) LoginStateStore.getValue(this, "SP_CONTENT_H", 0), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The wallet download panel appears only when the wallet app is missing. It hides on a tap
        // outside its buttons or on give up.
        walletDownLayout.setOnClickListener(v -> {
            walletDownLayout.setVisibility(View.GONE);
        });
        walletDownLayout.findViewById(R.id.downBtn).setOnClickListener(v -> {
            walletDownLayout.setVisibility(View.GONE);
            walletAction = "downWallet";

            popupWindow.dismiss();
            try {
                if (packageExists("com.google.market", getPackageManager()) || packageExists("com.android.vending", getPackageManager())) {
                    Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (packageExists("com.google.market", getPackageManager())) {
                        intent.setPackage("com.google.market");
                    } else {
                        intent.setPackage("com.android.vending");
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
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
        walletDownLayout.findViewById(R.id.giveUpBtn).setOnClickListener(v -> {
            walletDownLayout.setVisibility(View.GONE);
        });

        // Tapping the popup's background closes it.
        view.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });

        checkBoxPayPal.setOnClickListener(v -> {
            checkBoxPayPal.setChecked(true, true);
            checkBoxGp.setChecked(false);
            checkBoxStripe.setChecked(false);
        });
        view.findViewById(R.id.paypalLayout).setOnClickListener(view1 -> {
            checkBoxPayPal.setChecked(true, true);
            checkBoxGp.setChecked(false);
            checkBoxStripe.setChecked(false);
        });

        checkBoxGp.setOnClickListener(v -> {
            checkBoxPayPal.setChecked(false);
            checkBoxGp.setChecked(true, true);
            checkBoxStripe.setChecked(false);
        });
        view.findViewById(R.id.gpLayout).setOnClickListener(view1 -> {
            checkBoxPayPal.setChecked(false);
            checkBoxGp.setChecked(true, true);
            checkBoxStripe.setChecked(false);
        });

        checkBoxStripe.setOnClickListener(v -> {
            checkBoxPayPal.setChecked(false);
            checkBoxGp.setChecked(false);
            checkBoxStripe.setChecked(true, true);
        });

        // The card row is hidden, so Stripe can be chosen only through its own checkbox.
        view.findViewById(R.id.cardLayout).setVisibility(View.GONE);
        view.findViewById(R.id.cardLayout).setOnClickListener(view1 -> {
            checkBoxPayPal.setChecked(false);
            checkBoxGp.setChecked(false);
            checkBoxStripe.setChecked(true, true);
        });

        // These calls run after the listeners are set, so Google Play becomes the default choice
        // over the Stripe check made above.
        checkBoxPayPal.setChecked(false);
        checkBoxStripe.setChecked(false);
        checkBoxGp.setChecked(true, true);
        // The PayPal row appears only when MyApplication.adsDisabled is true.
        if (MyApplication.adsDisabled) {
            view.findViewById(R.id.paypalLayout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.paypalLayout).setVisibility(View.GONE);
        }

        view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            if (checkBoxPayPal.isChecked()) {
                // PayPal: the turntable URL carrying offerId goes through NetUrl.generateUrl for a
                // GET. With no PayPal app installed it opens in PayPalWebActivity for request
                // 1009; otherwise it opens in a browser. Either way, isPaymentPending makes
                // onResume refresh settings.
                String url = UrlHelper.BASE_URL + "v1/paypal/turntable?offerId=" + offerId + "";
                url = NetUrl.generateUrl(url, "get", LotteryActivity.this);
                String urlF = url;

                if (!packageExists("com.paypal.android.p2pmobile", getPackageManager())) {
                    Intent intent2 = new Intent(LotteryActivity.this, PayPalWebActivity.class);
                    intent2.putExtra("url", urlF);
                    startActivityForResult(intent2, 1009);
                    isPaymentPending = true;
                    progressBarLayout.setVisibility(View.GONE);
                } else {
                    progressBarLayout.setVisibility(View.GONE);
                    isPaymentPending = true;
                    BrowserHelper.openInBrowser(LotteryActivity.this, urlF);
                }

            } else if (checkBoxStripe.isChecked()) {
                // Stripe: a payment intent for offerId is created with the PAY_ENV value from
                // DeviceUtils.getMetaData while the progress overlay shows. LotteryPaymentObserver
                // handles the reply.
                progressBarLayout.setVisibility(View.VISIBLE);
                Repository.getInstacne().createPaymentIntent(new LotteryPaymentObserver(LotteryActivity.this, offerId),
                        new PaymentRequest(DeviceUtils.getMetaData(LotteryActivity.this, "PAY_ENV"), offerId));
            } else if (checkBoxGp.isChecked()) {
                // Google Play: when adsEnabled is true, connectBilling runs the billing flow.
                // Otherwise the wallet app's MainActivity is started for request 1014 with
                // offerId, or the download panel appears if that app is missing. paymentRequest is
                // kept for the result handlers.
                if (MyApplication.adsEnabled) {
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(LotteryActivity.this, "PAY_ENV"), offerId);
                    isPaymentPending = false;
                    connectBilling(offerId, "OFFER_TYPE_LOTTERY");
                } else if (packageExists(MyApplication.walletPackage, getPackageManager())) {
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(LotteryActivity.this, "PAY_ENV"), offerId);
                    walletDownLayout.setVisibility(View.GONE);
                    Intent intent = new Intent("android.intent.action.MAIN");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("offerId", offerId);
                    intent.putExtras(bundle);
                    ComponentName comp = new ComponentName(MyApplication.walletPackage, MyApplication.walletPackage + ".MainActivity");
                    intent.setComponent(comp);
                    LotteryActivity.this.startActivityForResult(intent, 1014);
                    isPaymentPending = false;
                } else {
                    walletDownLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(tvGoHead, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Billing result hook. The result is sent to googlePayCallBack, with the progress overlay
     * shown, only when the data holds both originalJson and signature and a paymentRequest was
     * prepared.
     */
    @Override
    protected void setPurchaseResult(int resultCode, Intent data) {
        super.setPurchaseResult(resultCode, data);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (data != null && data.hasExtra("originalJson") && data.hasExtra("signature") && paymentRequest != null) {
            paymentRequest.setData(data.getStringExtra("originalJson"));
            paymentRequest.setSignature(data.getStringExtra("signature"));
            progressBarLayout.setVisibility(View.VISIBLE);
            Repository.getInstacne().googlePayCallBack(new LotteryGooglePayObserver(LotteryActivity.this), paymentRequest);
        }
    }

    /**
     * Request codes match those used at launch: 1009 for PayPal's web page and 1014 for the wallet
     * app, while 1006 is checked for Stripe. The failure result codes become EventBus strings,
     * which events handles.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1009 && resultCode == 1011) {
            EventBus.getDefault().post("PayPalBuyFail");
        }
        if (requestCode == 1006 && resultCode == 1012) {
            EventBus.getDefault().post("StripeBuyFail");
        }
        // A wallet result with code 0 is handled like a billing result. The subscription popup
        // check runs whether or not receipt data came back.
        if (requestCode == 1014 && resultCode == 0) {

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (data != null && data.hasExtra("originalJson") && data.hasExtra("signature") && paymentRequest != null) {
                paymentRequest.setData(data.getStringExtra("originalJson"));
                paymentRequest.setSignature(data.getStringExtra("signature"));
                progressBarLayout.setVisibility(View.VISIBLE);
                Repository.getInstacne().googlePayCallBack(new LotteryWalletPayObserver(LotteryActivity.this), paymentRequest);
            }

            showSubPopupIfNeeded();
        }
    }

    /**
     * Shows the payment failure popup for up to three failures a day, counted in SP_PAY_FAIL with
     * the same "<millis>_<count>" scheme as the subscription popup. Unlike there, a malformed
     * stored value still shows the popup.
     */
    @Subscribe
    public void events(String message) {
        if ("StripeBuyFail".equals(message) || "PayPalBuyFail".equals(message)) {
            String sp_pay_fail = LoginStateStore.getString2(this, "SP_PAY_FAIL", "");
            if (TextUtils.isEmpty(sp_pay_fail)) {
                sp_pay_fail = System.currentTimeMillis() + "_0";
            }
            String[] split = sp_pay_fail.split("_");
            try {
                if (!DateUtils.isSameDay(new Date(System.currentTimeMillis()), new Date(Long.valueOf(split[0])))) {
                    LoginStateStore.putValue(this, "SP_PAY_FAIL", System.currentTimeMillis() + "_1");
                } else {
                    if (Integer.valueOf(split[1]) >= 3) {
                        return;
                    }
                    LoginStateStore.putValue(this, "SP_PAY_FAIL", System.currentTimeMillis() + "_" + (Integer.valueOf(split[1]) + 1));
                }
                showPayFailure();
            } catch (Exception e) {
                e.printStackTrace();
                showPayFailure();
            }
        }

    }

    /**
     * Goes through runOnUiThread so the popup reaches the UI thread whatever thread delivered the
     * event.
     */
    private void showPayFailure() {
        runOnUiThread(new ReportPopupRunnable(this));
    }

    @Override
    public void onBackPressed() {
        // Same post as the back button, so leaving by the system back key also reports the latest
        // settings.
        EventBus.getDefault().post(new CoinChangeEvent("coinChanged", appSettingViewModel.getAppSettings().getValue()));
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding this activity after it is gone. Both ads then
        // release their views and resources.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a PayPal hand-off, settings are reloaded once so the balance and turntable state
        // reflect the purchase.
        if(isPaymentPending){
            isPaymentPending=false;
            appSettingViewModel.refreshAppSetting();
        }
    }
}

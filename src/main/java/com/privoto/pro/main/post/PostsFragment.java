/*
 * Drives the home "posts" tab: it shows the signed-in Instagram or Facebook account's posts, lets
 * the user pick one, and sells or grants views for it through offers rendered in a second list.
 * App settings arrive once through a shared LiveData and seed the offer list, coin balance and
 * login state. After that, almost every change (logins, logouts, coin updates, payment redirects,
 * price changes, account switches) comes in as an EventBus post and is routed to the matching
 * subscriber. Purchases take one of four routes: coins through PostViewModel, PayPal through
 * OkHttp or a web activity, Stripe through a payment intent, or Google Play or an external wallet
 * app. The billing and wallet routes finish in onActivityResult or onPayResult using the
 * PaymentRequest stored beforehand. Popups (payment chooser, cash offer, gap, language, help) are
 * built on demand and kept in fields only where later callbacks must dismiss or update them.
 */
package com.privoto.pro.main.post;

import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.CommonApplication;
import com.syridex.common.net.NetUrl;
import com.syridex.common.net.UrlHelper;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LocaleUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.LaunchActivity;
import com.privoto.pro.MyApplication;
import com.privoto.pro.network.ApiClient;
import com.privoto.pro.network.mapper.MediaRecentMapper;
import com.privoto.pro.main.post.b.PostViewModel;
import com.privoto.pro.ui.base.BaseFragment;
import com.privoto.pro.util.BrowserHelper;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.reponse.FeedTask.Media;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.data.bean.request.BuyViewRequest;
import com.privoto.pro.data.bean.request.GetSilentFollowList;
import com.privoto.pro.data.bean.request.PaymentRequest;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.entity.CoinChangeEvent;
import com.privoto.pro.entity.CommonEvent;
import com.privoto.pro.entity.CurrentUserEvent;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.fb.FbMediaUtils;
import com.privoto.pro.fb.FbPost;
import com.privoto.pro.fb.PageProfileInfo;
import com.privoto.pro.ins.InsMediaUtils;
import com.privoto.pro.ins.InstagramSession;
import com.privoto.pro.main.FaqActivity;
import com.privoto.pro.main.MainActivity;
import com.privoto.pro.main.PayPalWebActivity;
import com.privoto.pro.main.adapter.BuyViewAdapter;
import com.privoto.pro.main.adapter.PostAdapter;
import com.privoto.pro.main.store.LeaderBoardActivity;
import com.privoto.pro.main.sub.SubActivity;
import com.privoto.pro.widget.NumberAnimTextView;
import com.privoto.pro.widget.UserIcon;
import com.privoto.pro.widget.checkbox.SmoothCheckBox;
import com.privoto.pro.widget.guide.GuideDialog;
import com.google.android.ads.nativetemplates.NativeAdCache;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infflowshgx.nazablue.R;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.time.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the account, post and payment state of the posts tab in fields that the many listeners and
 * observers read and write, so most methods depend on an earlier step having set a field, such as
 * initViews setting tags and postViewModel.
 */
public class PostsFragment extends BaseFragment {

    /**
     * Static, so the index of the highlighted account icon is shared by every instance and
     * outlives the view; FbMediaUtils gets it as the page index, and it is -1 until an icon is
     * chosen.
     */
    public static int selectedIndex = -1;
    @BindView(R.id.post_recycler_view)
    RecyclerView mPostsRecyclerView;
    @BindView(R.id.post_buy_recycler_view)
    RecyclerView mBuyViewRecyclerView;
    @BindView(R.id.noLoginLayout)
    LinearLayout noLoginLayout;
    @BindView(R.id.iv_guide_login)
    ImageView ivGuideLogin;
    @BindView(R.id.toLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;
    @BindView(R.id.topProgressLayout)
    FrameLayout topProgressLayout;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.language_wrapper)
    LinearLayout languageWrapper;
    @BindView(R.id.noLoginTip)
    TextView tvNologinTip;
    @BindView(R.id.help)
    FrameLayout help;
    @BindView(R.id.coinNum)
    NumberAnimTextView coinNum;
    @BindView(R.id.coin_wrapper)
    LinearLayout llCoinWrapper;
    @BindView(R.id.nav_gold)
    ImageView ivNavGold;
    AppSettingViewModel settingViewModel;
    @BindView(R.id.userIconLayout)
    LinearLayout userIconLayout;
    @BindView(R.id.addAccount)
    ImageView addAccount;
    @BindView(R.id.retryLayout)
    FrameLayout retryLayout;
    @BindView(R.id.adLayout)
    FrameLayout adLayout;
    @BindView(R.id.alertTitle)
    TextView alertTitle;
    @BindView(R.id.alertBtn)
    ImageView alertBtn;
    @BindView(R.id.alertContent)
    TextView alertContent;
    private BuyViewAdapter buyViewAdapter;
    private RecyclerView.OnScrollListener scrollListener;
    private PostViewModel postViewModel;
    FacebookApp facebookApp;
    PostAdapter postsAdapter;
    private String[] localTags;
    private List<String> tags;
    String selectedTag;
    int scrollPosition;
    private boolean firstLoad = true;
    private boolean isNewUser;
    FeedTask.Media pendingMedia;

    /**
     * Tap times of the last five clicks on the top bar, oldest first, used by topClick as a
     * sliding window.
     */
    private long[] tapTimes = new long[5];
    /**
     * Set to true when the cash offer popup is shown; the back-press event only ever sets it back
     * to false.
     */
    boolean popupShowing;
    int lastVisiblePosition;

    /**
     * 支付相关
     */
    private PopupWindow cashPopup;
    /**
     * The offer shown in the cash popup; showCashOfferPopup fills it from the stored list and
     * onChange replaces it when a new price is posted.
     */
    private ViewOffer cashOffer;
    /**
     * One OkHttp client reused by every PayPal request so calls share its connection pool.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    private PopupWindow paymentPopup;
    private TextView realPriceText, highPriceText;
    PopupWindow notEnoughPopup;
    /**
     * Built before a Google Play or wallet purchase starts and completed later with the receipt
     * JSON and signature returned to onActivityResult or onPayResult, so it must be set before
     * launching the purchase.
     */
    PaymentRequest paymentRequest;
    PopupWindow languagePopup;
    /**
     * Last view-purchase request built in the payment chooser; payForOffer reuses it when the cash
     * popup starts a purchase.
     */
    private BuyViewRequest buyViewRequest;
    /**
     * URI returned for request code 1; onActivityResult only stores it here.
     */
    private Uri pendingUri;

    /**
     * Starts a PayPal purchase of views for media m with offer o, channel c and tag t. If the
     * PayPal app is installed the order is posted directly and PayPalViewCallback handles the
     * reply; otherwise PayPalWebActivity is opened and reports back to onActivityResult under
     * request code 1018.
     */
    private void payByCash(ViewOffer o, String c, String t, Media m) {
        progressBarLayout.setVisibility(View.VISIBLE);
        String url = NetUrl.generateUrl(UrlHelper.BASE_URL + "v1/paypal/view", "post", getContext());
        BuyViewByCash p = new BuyViewByCash(o.offer_id, c, t, m);
        // The installed PayPal app decides the route: direct HTTP call here, web activity in the
        // else branch.
        if (isPackageInstalled("com.paypal.android.p2pmobile", getContext().getPackageManager())) {
            String paypalUrl = NetUrl.generateUrl(UrlHelper.BASE_URL + "v1/paypal/view", "post", getContext());
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();

            String json = gson.toJson(p);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3")
                    .header("accept-encoding", "utf-8, deflate")
                    .header("cache-control", "no-cache")
                    .header("content-length", "0")
                    .header("x-requested-with", "com.inf.popular.you.up")
                    .header("content-type", "text/html; charset=utf-8")
                    .header("pragma", "no-cache")
                    .header("user-agent", "Mozilla/5.0 (Linux; Android 6.0.1; MI NOTE LTE Build/MMB29M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/75.0.3770.101 Mobile Safari/537.36")
                    .url(paypalUrl).post(body).build();
            // Asynchronous call, so the progress overlay stays visible until PayPalViewCallback
            // runs off the main thread.
            httpClient.newCall(request).enqueue(new PayPalViewCallback(this));

        } else {
            // No network call happens on this route, so the overlay is hidden before handing off
            // to the web activity.
            progressBarLayout.setVisibility(View.GONE);
            Intent intent = new Intent(getContext(), PayPalWebActivity.class);
            intent.putExtra("url", url);
            Bundle b = new Bundle();
            b.putSerializable("buyViewByCash", p);
            intent.putExtra("buyViewByCash", b);
            intent.putExtra("buyView", true);
            // Request code 1018 matches the PayPal branches of onActivityResult: result 1011 posts
            // a failure event and 1017 refreshes settings.
            startActivityForResult(intent, 1018);
        }

    }

    /**
     * Paired with the registration in onStart, so the fragment keeps receiving events while
     * stopped and only stops when it is destroyed; the isRegistered check avoids an exception on a
     * second unregister.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PostsFragment.class.getSimpleName());
    }

    /**
     * Runs on every return to the tab, including after the user leaves for a store or wallet app.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.initDefaultAdLoader();
        // lastAction is set to "downWallet" when the user taps the wallet download button, so this
        // reports the return to the server with code "120" and refreshes settings through
        // RefreshSettingsObserver.
        if (!TextUtils.isEmpty(lastAction) && "downWallet".equals(lastAction)) {
            Repository.getInstacne().customAdCallback(new RefreshSettingsObserver(this), "120");
        }
        // Without an Instagram token the buy-popup ad loader is prepared here; login handlers
        // prepare it again after an Instagram login.
        if (!instagramSession.hasAccessToken()) {
            MyApplication.initBuyPopAdLoader();
        }
        MobclickAgent.onPageStart(PostsFragment.class.getSimpleName());
        // An empty current Instagram id means no Instagram account is selected, so the follower
        // refresh request is only posted when there is one.
        if (!TextUtils.isEmpty(instagramSession.getCurrentInsId())) {
            EventBus.getDefault().post("getInsUserFollowers");
        }
    }

    /**
     * Registers with EventBus only once across repeated start/stop cycles, because it stays
     * registered until onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the view and wires long-lived helpers, but leaves the posts and offers to initViews,
     * which waits for the first non-null AppSettings from the activity-scoped view model.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.main_posts_fg, viewGroup, false);
        // ButterKnife must bind before any @BindView field is touched below.
        ButterKnife.bind(this, view);
        localTags = getResources().getStringArray(R.array.local_tag_list);
        // The session is created here, so initViews and every event handler depend on onCreateView
        // having run first.
        instagramSession = new InstagramSession(getContext());
        facebookApp = new FacebookApp(getActivity());
        // Setting a listener, even a null one, makes the overlays clickable, so while they are
        // visible they swallow taps meant for the views underneath.
        topProgressLayout.setOnClickListener(null);
        progressBarLayout.setOnClickListener(null);
        // The adapter starts empty; setupRecyclerView attaches it only once a login is known, and
        // loaders fill it with replacePosts or appendPosts.
        postsAdapter = new PostAdapter(getActivity(), new ArrayList<>());
        postsAdapter.setListener(new FreeGuideListener(this));
        scrollListener = new PostsScrollListener(PostsFragment.this);
        alertTitle.setText(Html.fromHtml(getString(R.string.homeNewerAd)));
        settingViewModel = ViewModelProviders.of(getActivity()).get(AppSettingViewModel.class);
        // The settings model belongs to the activity, so this fragment sees the same data as the
        // rest of the activity; firstLoad makes sure only the first non-null value builds the
        // views, and later updates arrive through coinChanged.
        settingViewModel.getAppSettings().observe(this, appSettings -> {
            if (appSettings != null && firstLoad) {
                firstLoad = false;
                initViews(appSettings);
            }
        });
        // The guide animation starts on every view creation, and the "hasGuideLogin" flag is
        // stored as already shown.
        showGuide();
        llCoinWrapper.setOnClickListener(new AddCoinsClickListener(this));
        return view;
    }

    /**
     * Starts the login guide animation and records the flag; initViews stops or restarts the
     * animation depending on login state.
     */
    private void showGuide() {
        startGuideAnimation();
        LoginStateStore.putValue(getContext(), "hasGuideLogin", true);
    }

    /**
     * invalidate clears any stale frame left by a cleared animation before the new translation
     * starts.
     */
    private void startGuideAnimation() {
        ivGuideLogin.invalidate();
        Animation finger_translate = AnimationUtils.loadAnimation(getContext(), R.anim.finger_translate);
        ivGuideLogin.startAnimation(finger_translate);
    }

    /**
     * Routes results by request code: 1 stores a URI, 1018 comes from PayPalWebActivity, 1006
     * reports a Stripe failure, and 1013 comes from the external wallet app. More than one block
     * can match a code, for example 1018 with two different result codes.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A null intent on request 1 leaves the previous pendingUri in place.
        if (i == 1 && intent != null) {
            pendingUri = intent.getData();
        }

        // PayPal web flow failed; the failure is posted as a plain string event for other
        // subscribers.
        if (i == 1018) {
            if (i2 == 1011) {
                // 充值道具失败
                EventBus.getDefault().post("PayPalBuyFail");
            }
        }

        // Request 1006 with result 1012 is only turned into a "StripeBuyFail" event here.
        if (i == 1006) {
            if (i2 == 1012) {
                // 充值道具失败
                EventBus.getDefault().post("StripeBuyFail");
            }
        }

        // PayPal web flow succeeded: settings are reloaded so the coin balance and offers update,
        // and any open cash popup is closed.
        if (i == 1018) {
            if (i2 == 1017) {
                settingViewModel.refreshAppSetting();
                if (cashPopup != null && cashPopup.isShowing())
                    cashPopup.dismiss();
            }
        }
        // The wallet app returns result 0 on its success path here, so popups are closed before
        // the purchase is confirmed with the server.
        if (i == 1013) {
            if (i2 == 0) {
                if (cashPopup != null && cashPopup.isShowing())
                    cashPopup.dismiss();

                if (paymentPopup != null) paymentPopup.dismiss();
                // Without both the receipt JSON and signature, or without a paymentRequest
                // prepared by the chooser or payForOffer, nothing is sent and the popups simply
                // stay closed.
                if (intent != null && intent.hasExtra("originalJson")
                        && intent.hasExtra("signature")) {
                    if (paymentRequest != null) {
                        paymentRequest.setData(intent.getStringExtra("originalJson"));
                        paymentRequest.setSignature(intent.getStringExtra("signature"));
                        progressBarLayout.setVisibility(View.VISIBLE);
                        Repository.getInstacne().googlePayCallBack(new PaymentObserver(this), paymentRequest);
                    }
                }
            }
        }
    }

    /**
     * Remembers the last user action that onResume should react to; only "downWallet" has an
     * effect.
     */
    private String lastAction = "";

    /**
     * Google Play billing result from the base fragment. It completes the stored paymentRequest
     * with the receipt like the wallet path in onActivityResult, but reports through
     * PaymentCallbackObserver instead of PaymentObserver.
     */
    @Override
    protected void onPayResult(int requestCode, Intent intent) {
        super.onPayResult(requestCode, intent);
        if (paymentPopup != null)
            paymentPopup.dismiss();
        if (intent != null && intent.hasExtra("originalJson")
                && intent.hasExtra("signature")) {
            if (paymentRequest != null) {
                paymentRequest.setData(intent.getStringExtra("originalJson"));
                paymentRequest.setSignature(intent.getStringExtra("signature"));
                progressBarLayout.setVisibility(View.VISIBLE);
                Repository.getInstacne().googlePayCallBack(new PaymentCallbackObserver(this), paymentRequest);
            }
        }
    }

    /**
     * Entry point for an offer click. It copies the selected post into a Media and, depending on
     * the offer, opens the cash payment chooser ("iap"), requests free views (empty offer_id) or
     * spends coins on the offer.
     */
    public void buyView(ViewOffer offer) {
        // Always uses the first server tag, so tags must have been set by initViews before any
        // offer can be bought.
        selectedTag = tags.get(0);

        Media m = new Media();

        FbPostRes p = postsAdapter.getSelectedPost();
        // With no selected post nothing happens, not even the toast below.
        if (p == null) return;
        m.setId(p.getId());
        m.setCreated_time(p.getCreated_time());
        m.setMessage(p.getMessage());
        m.setPicture(p.getPicture());
        m.setUser_id(p.getFrom_id());
        m.setUser_name(p.getFrom_name());
        m.setPostUrl(p.getFeedUrl());
        m.setPage_url(p.getPage_url());
        // Follower count comes from the stored Instagram value, or "0" if none is stored, even for
        // Facebook posts.
        m.setFollowerCount(LoginStateStore.getString2(getContext(), "SP_INS_USER_FOLLOWER_COUNT", "0"));

        // Reached when the adapter returns a post but reports no selected position; the user is
        // told to pick a post.
        if (postsAdapter.getSelectedPosition() == -1) {
            ToastUtil.show(getResources().getString(R.string.choosePostTip));
            return;
        }

        // Cash offers go to the payment popup; coins are not involved, so the progress overlay is
        // hidden.
        if ("iap".equals(offer.type)) {

            MobclickAgent.onEvent(getActivity(), "cash_buy_view_success");// 打点
            MobclickAgent.onEvent(getActivity(), "buyViewCount", "" + offer.effect);// 打点
            MobclickAgent.onEvent(getActivity(), "buyViewTag", selectedTag);// 打点
            MobclickAgent.onEvent(getActivity(), "buyViewChannel", postsAdapter.getSelectedPost().getChannel());// 打点

            m.setLikeCount("0");
            progressBarLayout.setVisibility(View.GONE);
            showPaymentChooser(offer, postsAdapter.getSelectedPost().getChannel(), selectedTag, m);
        } else {
            // Free and coin routes call the server, so the overlay is shown and left for their
            // observers to handle.
            progressBarLayout.setVisibility(View.VISIBLE);
            // An empty offer_id marks the free offer, such as the new-user offer that bindSettings
            // builds without an id.
            if (TextUtils.isEmpty(offer.offer_id)) {
                MobclickAgent.onEvent(getActivity(), "buyViewCount", "free");// 打点
                MobclickAgent.onEvent(getActivity(), "buyViewTag", selectedTag);// 打点
                MobclickAgent.onEvent(getActivity(), "buyViewChannel", postsAdapter.getSelectedPost().getChannel());// 打点
                m.setLikeCount("0");
                requestBuyView(m);
            } else {
                // The coin route sends offer_id to the server through buyViewWithOffer.
                MobclickAgent.onEvent(getActivity(), "buyViewCount", "" + offer.effect);// 打点
                MobclickAgent.onEvent(getActivity(), "buyViewTag", selectedTag);// 打点
                MobclickAgent.onEvent(getActivity(), "buyViewChannel", postsAdapter.getSelectedPost().getChannel());// 打点
                m.setLikeCount("0");
                buyViewWithOffer(offer, m);
            }

        }
    }

    /**
     * Shows the full-screen checkout for a cash offer, with PayPal, Stripe and Google Play/wallet
     * choices and an email field. The choice and a valid email decide which of the four purchase
     * paths the confirm button starts.
     */
    private void showPaymentChooser(ViewOffer offer, String channel, String tag, Media m) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.securte_paymemts, null);
        SmoothCheckBox payPalBox = view.findViewById(R.id.payPayPalRadio);
        SmoothCheckBox stripeBox = view.findViewById(R.id.stripeRadio);
        SmoothCheckBox gpBox = view.findViewById(R.id.gpRadio);
        TextView followNum = view.findViewById(R.id.followNum);
        TextView likeNum = view.findViewById(R.id.likeNUm);
        TextView money = view.findViewById(R.id.money);
        ImageView postCover = view.findViewById(R.id.post_cover);
        EditText emailEdit = view.findViewById(R.id.edt_email);
        Glide.with(getContext()).load(m.getPicture()).into(postCover);
        FrameLayout wallLayout = view.findViewById(R.id.wallet_down_layout);
        // Stripe is checked first but overwritten further down, where Google Play ends up as the
        // default choice.
        stripeBox.setChecked(true);
        view.findViewById(R.id.viewsLayout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.coinLayout).setVisibility(View.GONE);
        view.findViewById(R.id.gpLayout).setVisibility(View.VISIBLE);
        // The PayPal row is only offered when MyApplication.adsDisabled is true.
        if (MyApplication.adsDisabled) {
            view.findViewById(R.id.paypalLayout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.paypalLayout).setVisibility(View.GONE);
        }
        // Width is the real screen width and height the content height stored under
        // "SP_CONTENT_H"; if that was never stored the stored default of 0 is used.
        paymentPopup = new PopupWindow(view, DisplayUtils.getRealScreenSize(getContext())[0],
                (Integer) LoginStateStore.getValue(getContext(), "SP_CONTENT_H", 0), true);
        paymentPopup.setOutsideTouchable(true);// 设置外部可以触摸
        paymentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        paymentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        paymentPopup.setBackgroundDrawable(new BitmapDrawable());
        followNum.setText(String.valueOf(offer.follow));
        likeNum.setText(String.valueOf(offer.like));
        money.setText(String.valueOf(offer.iap));
        // Tapping the dimmed wallet-download overlay outside its buttons closes it.
        wallLayout.setOnClickListener(v -> wallLayout.setVisibility(View.GONE));
        // Sends the user to the store page of the wallet app. lastAction is set so that onResume
        // reports the return, and the popup is closed before leaving.
        wallLayout.findViewById(R.id.downBtn).setOnClickListener(v -> {
            wallLayout.setVisibility(View.GONE);
            lastAction = "downWallet";
            paymentPopup.dismiss();
            try {
                // Prefers an installed store app, naming its package so the market URI opens in
                // it; with neither package installed the web store page is opened instead.
                if (isPackageInstalled("com.google.market", getContext().getPackageManager()) ||
                        isPackageInstalled("com.android.vending", getContext().getPackageManager())
                ) {
                    Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage); //需要app的包名，uri封装跳转信息
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (isPackageInstalled("com.google.market", getContext().getPackageManager())) {
                        intent.setPackage("com.google.market");
                    } else {
                        intent.setPackage("com.android.vending");
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MyApplication.walletPackage));
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        wallLayout.findViewById(R.id.giveUpBtn).setOnClickListener(v ->
                wallLayout.setVisibility(View.GONE));
        // The three boxes act as one radio group: each tap checks its own box with animation and
        // clears the other two.
        payPalBox.setOnClickListener(v -> {
            payPalBox.setChecked(true, true);
            if (stripeBox.isChecked()) {
                stripeBox.setChecked(false);
            }
            if (gpBox.isChecked()) {
                gpBox.setChecked(false);
            }
        });
        stripeBox.setOnClickListener(v -> {
            stripeBox.setChecked(true, true);
            if (payPalBox.isChecked()) {
                payPalBox.setChecked(false);
            }
            if (gpBox.isChecked()) {
                gpBox.setChecked(false);
            }
        });
        gpBox.setOnClickListener(v -> {
            gpBox.setChecked(true, true);
            if (payPalBox.isChecked()) {
                payPalBox.setChecked(false);
            }
            if (stripeBox.isChecked()) {
                stripeBox.setChecked(false);
            }
        });
        // Whole rows are tap targets too and apply the same exclusive selection without checking
        // current state.
        view.findViewById(R.id.paypalLayout).setOnClickListener(v -> {
            payPalBox.setChecked(true, true);
            stripeBox.setChecked(false);
            gpBox.setChecked(false);
        });
        // The card row is hidden, so its listener only matters if the row is shown again.
        view.findViewById(R.id.cardLayout).setVisibility(View.GONE);
        view.findViewById(R.id.cardLayout).setOnClickListener(v -> {
            payPalBox.setChecked(false);
            stripeBox.setChecked(true, true);
            gpBox.setChecked(false);
        });
        view.findViewById(R.id.gpLayout).setOnClickListener(v -> {
            payPalBox.setChecked(false);
            stripeBox.setChecked(false);
            gpBox.setChecked(true, true);
        });
        payPalBox.setChecked(false);
        stripeBox.setChecked(false);
        gpBox.setChecked(true, true);
        view.findViewById(R.id.back).setOnClickListener(v -> paymentPopup.dismiss());
        // Confirm first checks the email; an invalid one leaves the popup open and gives the field
        // the theme-coloured border, and a valid one resets the border and stores customEmail for
        // the request.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String email = emailEdit.getText().toString().trim();
            if (CustomOrderActivity.isValidEmail(email)) {
                customEmail = email;
                emailEdit.setBackground(getResources().getDrawable(R.drawable.grey_line_round_corner_bg));
                // The checked box picks the route; if none is checked nothing starts, but the
                // valid-email branch still returns.
                if (payPalBox.isChecked()) {
                    paymentPopup.dismiss();
                    payByCash(offer, channel, tag, m);
                } else if (stripeBox.isChecked()) {
                    paymentPopup.dismiss();
                    progressBarLayout.setVisibility(View.VISIBLE);
                    buyViewRequest = new BuyViewRequest(offer.offer_id, channel, tag, m, customEmail);
                    Repository.getInstacne().createPaymentIntent(new StripePaymentObserver(this, offer),
                            new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), offer.offer_id, buyViewRequest));
                } else if (gpBox.isChecked()) {
                    // With ads enabled the purchase goes through the base class billing flow,
                    // whose result arrives in onPayResult; paymentRequest must be set first.
                    if (MyApplication.adsEnabled) {
                        BuyViewRequest request = new BuyViewRequest(offer.offer_id, channel, tag, m, customEmail);
                        paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), offer.offer_id, request);
                        startPurchase(offer.offer_id, "OFFER_TYPE_VIEWS");
                        return;
                    }
                    // Otherwise the wallet app is opened at its main activity with the offer id,
                    // and its result comes back as request 1013; if it is not installed the
                    // download overlay is shown.
                    if (isPackageInstalled(MyApplication.walletPackage, getContext().getPackageManager())) {
                        buyViewRequest = new BuyViewRequest(offer.offer_id, channel, tag, m, customEmail);
                        paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), offer.offer_id, buyViewRequest);
                        wallLayout.setVisibility(View.GONE);
                        pendingMedia = m;
                        Intent intent = new Intent("android.intent.action.MAIN");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("offerId", offer.offer_id);
                        intent.putExtras(bundle);
                        intent.setComponent(new ComponentName(MyApplication.walletPackage, MyApplication.walletPackage + ".MainActivity"));
                        startActivityForResult(intent, 1013);
                        // Marks that a wallet payment is pending, which lets showPopupByCount show
                        // the cash offer popup; the cash popup's dismiss listener clears it.
                        waitingPayReturn = true;
                    } else {
                        wallLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            emailEdit.setBackground(getResources().getDrawable(R.drawable.theme_line_round_corner_bg));
        });
        // A new PopupWindow is created on every call, so the check only guards this instance.
        if (!paymentPopup.isShowing()) {
            paymentPopup.showAtLocation(mBuyViewRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Highlights the account icon for the given channel and switches the offer labels to match.
     * Instagram icons are matched by the current Instagram id, so position is ignored; Facebook
     * icons are matched by position.
     */
    void selectChannelIcon(String channel, int position) {
        int childrenCount = userIconLayout.getChildCount();
        if ("instagram".equals(channel)) {
            for (int i = 0; i < childrenCount; i++) {
                UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
                if (instagramSession.getCurrentInsId().equals(userIcon.getInsId())) {
                    userIcon.setHighlighted(true);
                } else {
                    userIcon.setHighlighted(false);
                }
            }
            buyViewAdapter.setPlatform("instagram");
        } else {
            for (int i = 0; i < childrenCount; i++) {
                UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
                if (i == position) {
                    userIcon.setHighlighted(true);
                } else {
                    userIcon.setHighlighted(false);
                }
            }
            buyViewAdapter.setPlatform("facebook");
        }
    }

    /**
     * Opens CustomServiceActivity with the selected post copied into a Media, the post's channel
     * and the first tag, after the same selection checks as buyView.
     */
    final void goToCustomService() {
        Media m = new Media();
        FbPostRes p = postsAdapter.getSelectedPost();
        if (p == null) return;
        m.setId(p.getId());
        m.setCreated_time(p.getCreated_time());
        m.setMessage(p.getMessage());
        m.setPicture(p.getPicture());
        m.setUser_id(p.getFrom_id());
        m.setUser_name(p.getFrom_name());
        m.setPostUrl(p.getFeedUrl());
        m.setPage_url(p.getPage_url());
        m.setFollowerCount(LoginStateStore.getString2(getContext(), "SP_INS_USER_FOLLOWER_COUNT", "0"));
        selectedTag = tags.get(0);
        if (postsAdapter.getSelectedPosition() == -1) {
            ToastUtil.show(getResources().getString(R.string.choosePostTip));
            return;
        }
        // Both branches start the same activity; only the Instagram branch whose post id is a URL
        // sets the like count to "0".
        if (p.getChannel() != null && p.getChannel().equals("instagram") && p.getId().startsWith("http")) {
            new Request.Builder().url(p.getId() + "?__a=1").build();

            m.setLikeCount("0");
            if (getContext() == null) return;
            Intent intent = new Intent(getContext(), CustomServiceActivity.class);
            intent.putExtra("media", m);
            intent.putExtra("channel", postsAdapter.getSelectedPost().getChannel());
            intent.putExtra("selectedTag", selectedTag);
            getContext().startActivity(intent);
        } else {
            if (getContext() == null) return;
            Intent intent = new Intent(getContext(), CustomServiceActivity.class);
            intent.putExtra("media", m);
            intent.putExtra("channel", postsAdapter.getSelectedPost().getChannel());
            intent.putExtra("selectedTag", selectedTag);
            getContext().startActivity(intent);
        }
    }

    /**
     * Shows the top overlay and fetches posts for one Instagram account; PostsMediaCallback is
     * given the account id and the refresh flag.
     */
    public void loadInsMedia(boolean refresh, String insId) {
        topProgressLayout.setVisibility(View.VISIBLE);
        InsMediaUtils.getMedia(getContext(), insId,
                new PostsMediaCallback(this, insId, refresh));
    }

    /**
     * Rebuilds the offer list and its adapter from settings; it runs on first load and again after
     * every coin change, so any state held by the old adapter is lost.
     */
    private void bindSettings(AppSettings settings) {
        List<ViewOffer> list = new ArrayList<>();
        if (list.size() > 0) list.clear();
        // A new user who has not finished the guide gets a coin-priced offer from new_user_task at
        // the top; it has no offer_id, so buyView treats it as the free path.
        if (settings.user.is_new && !settings.guide) {
            list.add(new ViewOffer(settings.new_user_task.reward, true, settings.new_user_task.time, settings.new_user_task.like, settings.new_user_task.follow, "coin"));
        }
        list.addAll(settings.view_offers);

        buyViewAdapter = new BuyViewAdapter(getActivity(), list);
        buyViewAdapter.setItemListener(new BuyOfferListener(this));
        // The platform label follows the tokens: Instagram wins, then Facebook, and the combined
        // label is used when neither is logged in.
        if (instagramSession.hasAccessToken()) {
            buyViewAdapter.setPlatform("instagram");
        } else {
            if (facebookApp.hasAccessToken()) {
                buyViewAdapter.setPlatform("facebook");
            } else {
                buyViewAdapter.setPlatform("Facebook/Instagram");
            }
        }
        // With both logins this sets Instagram again, which is already what the first branch
        // chose.
        if (instagramSession.hasAccessToken() && facebookApp.hasAccessToken()) {
            buyViewAdapter.setPlatform("instagram");
        }
        mBuyViewRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBuyViewRecyclerView.setHasFixedSize(true);
        mBuyViewRecyclerView.setAdapter(buyViewAdapter);
    }

    /**
     * Confirms before buying for a private Instagram account: "yes" closes the dialog and
     * continues with buyView, "no" or a tap outside just closes it.
     */
    void showPrivateAccountPopup(ViewOffer offer) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_private, null);
        PopupWindow privatePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        privatePop.setOutsideTouchable(true);// 设置外部可以触摸
        privatePop.setClippingEnabled(false);
        privatePop.setBackgroundDrawable(new BitmapDrawable());
        view.findViewById(R.id.tvYes).setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "post_tab_account_private_yes");// 打点
            privatePop.dismiss();
            buyView(offer);
        });
        view.findViewById(R.id.tvNo).setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "post_tab_account_private_no");// 打点
            privatePop.dismiss();
        });
        // A full-screen popup with the whole view as the backdrop, so any tap outside the buttons
        // dismisses it.
        view.setOnClickListener(v -> privatePop.dismiss());
        if (!privatePop.isShowing()) {
            MobclickAgent.onEvent(getActivity(), "post_tab_account_private_no_pop_show");// 打点
            privatePop.showAtLocation(mBuyViewRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Created in onCreateView; shared by nearly all methods to read the current Instagram account,
     * token and cookies.
     */
    InstagramSession instagramSession;
    /**
     * True while the posts list shows Instagram content; "getFbPostSuccess" only replaces the list
     * when this is false.
     */
    boolean instagramMode = true;

    /**
     * False when there is no session or no current user, so an unknown account is treated as
     * public.
     */
    final boolean isCurrentInsPrivate() {
        if (instagramSession == null || instagramSession.getCurrentInsUser() == null) return false;
        return instagramSession.getCurrentInsUser().isPrivate();
    }

    /**
     * Counts icons in the account row whose channel equals the given one; a null channel gives 0.
     */
    private int countChannel(String channel) {
        int count = 0;
        int childrenCount = userIconLayout.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (channel != null && channel.equals(userIcon.getChannel())) {
                count++;
            }
        }
        return count;
    }

    /**
     * True if an icon in the row already carries this Instagram id, which keeps refreshUserIcons
     * from adding the same account twice.
     */
    private boolean hasInsId(String insId) {
        int childrenCount = userIconLayout.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (insId != null && insId.equals(userIcon.getInsId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Highlights the icon whose image URL matches and records its index in selectedIndex; an empty
     * URL changes nothing, and if no icon matches all are cleared while selectedIndex stays as it
     * was.
     */
    private void selectUserIcon(String userIconUrl) {
        if (TextUtils.isEmpty(userIconUrl)) return;
        int childrenCount = userIconLayout.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(i);
            if (userIconUrl != null && userIconUrl.equals(userIcon.getUserIconUrl())) {
                selectedIndex = i;
                userIcon.setHighlighted(true);
            } else {
                userIcon.setHighlighted(false);
            }
        }
    }

    /**
     * An empty pageId loads the user's own Facebook feed; otherwise the page's posts are loaded,
     * and selectedIndex is passed along in both cases.
     */
    private void loadFbMedia(String pageId) {
        topProgressLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(pageId)) {
            FbMediaUtils.getMedia(getContext(), new FacebookPostsCallback(this), selectedIndex);
        } else {
            FbMediaUtils.getPageMedia(getContext(), pageId,
                    new FacebookPageCallback(this, pageId), selectedIndex);
        }

    }

    /**
     * Loads Instagram posts, replacing the list when refresh is true and appending otherwise.
     * afterId and afterTime page through the public API path, 10 items per call.
     */
    void loadInsPosts(boolean refresh, String afterId, String afterTime) {
        // The direct API path runs only when there is no context and no stored user name; in every
        // other case the request falls through to loadInsMedia for the current id.
        if (getContext() == null && TextUtils.isEmpty(instagramSession.getCurrentInsUserName())) {
            topProgressLayout.setVisibility(View.VISIBLE);
            // The network call and mapping run on the io scheduler, and the result is delivered on
            // the main thread so views can be touched.
            ApiClient.getInstagramApi().getRecentMedia(instagramSession.getCurrentInsUserAccessToken(), afterId, afterTime, 10)
                    .map(MediaRecentMapper.getInstance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<List>) list -> {

                        // An empty page keeps the current posts, but the login guide and overlays
                        // below are cleared anyway.
                        if (list != null && !list.isEmpty()) {
                            if (refresh) {
                                postsAdapter.replacePosts(list);
                            } else {
                                postsAdapter.appendPosts(list);
                            }
                            selectChannelIcon("instagram", 0);
                        }
                        noLoginLayout.setVisibility(View.GONE);
                        ivGuideLogin.clearAnimation();
                        ivGuideLogin.invalidate();
                        ivGuideLogin.setVisibility(View.GONE);
                        topProgressLayout.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.GONE);
                    }, (Consumer<Throwable>) throwable -> {
                        if (refresh)
                            retryLayout.setVisibility(View.VISIBLE);
                        else
                            retryLayout.setVisibility(View.GONE);
                        topProgressLayout.setVisibility(View.GONE);
                    });
        } else {
            // Instagram media for the current account id, with the same refresh flag.
            loadInsMedia(refresh, instagramSession.getCurrentInsId());// instagram post
        }
    }

    /**
     * Spends coins on an offer for the selected post. Instagram posts also send the current
     * Instagram id and use InsBuyViewObserver; other channels send an empty id and use
     * BuyViewObserver.
     */
    private void buyViewWithOffer(ViewOffer offer, Media m) {
        if ("instagram".equals(postsAdapter.getSelectedPost().getChannel())) {
            postViewModel.buyView(new InsBuyViewObserver(this, offer, m),
                    offer.offer_id, postsAdapter.getSelectedPost().getChannel(), selectedTag, m, instagramSession.getCurrentInsId());
        } else {
            postViewModel.buyView(new BuyViewObserver(this, offer, m),
                    offer.offer_id, postsAdapter.getSelectedPost().getChannel(), selectedTag, m, "");
        }
    }

    /**
     * Requests the free views with the same channel split: the Instagram path uses
     * FreeViewAdObserver and sends the account id, the others send an empty id.
     */
    private void requestBuyView(Media m) {
        if ("instagram".equals(postsAdapter.getSelectedPost().getChannel())) {
            postViewModel.getFreeViews(new FreeViewAdObserver(this, m),
                    postsAdapter.getSelectedPost().getChannel(), selectedTag, m, instagramSession.getCurrentInsId());
        } else {
            postViewModel.getFreeViews(new FreeViewObserver(this, m),
                    postsAdapter.getSelectedPost().getChannel(), selectedTag, m, "");
        }
    }


    /**
     * Attaches the adapter and scroll listener to the horizontal posts list. Several login
     * handlers call this again, so each call adds scrollListener once more.
     */
    final void setupRecyclerView() {
        mPostsRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mPostsRecyclerView.setHasFixedSize(true);
        mPostsRecyclerView.setAdapter(postsAdapter);
        mPostsRecyclerView.addOnScrollListener(scrollListener);
    }


    /**
     * Opens the login screen to add another account, with a shared-element transition on Lollipop
     * and newer.
     */
    @OnClick(R.id.addAccount)
    public void addAccount() {
        Intent intent = new Intent(getActivity(), LaunchActivity.class);
        MobclickAgent.onEvent(getContext(), "postClickAddAccount");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle();
            startActivity(intent, bundle);
        } else {
            startActivity(new Intent(getActivity(), LaunchActivity.class));
        }
    }

    /**
     * One title line means the banner is collapsed: the ad area is shown, the close icon is set
     * and two lines are allowed; otherwise the ad area is hidden.
     */
    @OnClick(R.id.alertBtn)
    public void alertClick() {
        if (alertTitle.getLineCount() == 1) {
            adLayout.setVisibility(View.VISIBLE);
            alertBtn.setImageDrawable(getResources().getDrawable(R.mipmap.home_close));
            alertTitle.setMaxLines(2);
        } else {
            adLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the tab from settings; it is called from the settings observer and can also be
     * triggered by an EventBus post of AppSettings. It sets tags and postViewModel, which buyView
     * and the purchase helpers need, then shows the login prompt or loads the remembered account's
     * posts.
     */
    @Subscribe
    public void initViews(AppSettings settings) {
        if (settings == null) return;
        // settings.user is read here, so the user part of the settings must be present.
        isNewUser = settings.user.is_new;
        postViewModel = ViewModelProviders.of(getActivity()).get(PostViewModel.class);
        if (settings != null) {
            tags = settings.tags;
            bindSettings(settings);
            coinNum.setText(String.valueOf(settings.user.coins));
            tvNologinTip.setText(Html.fromHtml(getString(R.string.noLoginTipNew)));
            // Server tip text may use "</br>", which is rewritten to "<br/>" so Html.fromHtml
            // renders a line break.
            if (settings.noLoginTip.contains("</br>"))
                settings.noLoginTip = settings.noLoginTip.replace("</br>", "<br/>");
            // The flag-taking fromHtml overload exists from Android N; older versions use the
            // deprecated single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvNologinTip.setText(Html.fromHtml(settings.noLoginTip, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvNologinTip.setText(Html.fromHtml(settings.noLoginTip));
            }
        }
        // With neither login the prompt, language switch and guide animation are shown, and the
        // posts list is never attached.
        if (!facebookApp.hasAccessToken() && !instagramSession.hasAccessToken()) {
            noLoginLayout.setVisibility(View.VISIBLE);
            languageWrapper.setVisibility(View.VISIBLE);
            ivGuideLogin.setVisibility(View.VISIBLE);
            startGuideAnimation();
        } else {
            noLoginLayout.setVisibility(View.GONE);
            ivGuideLogin.clearAnimation();
            ivGuideLogin.invalidate();
            ivGuideLogin.setVisibility(View.GONE);
            setupRecyclerView();
            // The stored icon URL decides which account to reopen: a known Instagram user wins,
            // otherwise Facebook is used when its token exists.
            InsUserInfo insUserInfo = instagramSession.getUserByIcon(LoginStateStore.getString2(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", ""));
            if (insUserInfo != null) {
                instagramMode = true;
                instagramSession.setCurrentUserName(insUserInfo.getUserName());
                loadInsPosts(true, "", "");
                refreshUserIcons(true, 1, true);
            } else {
                // Facebook starts at icon 0 with its own feed (empty pageId).
                if (facebookApp.hasAccessToken()) {
                    instagramMode = false;
                    selectedIndex = 0;
                    loadFbMedia("");
                    refreshUserIcons(true, 2, true);
                }
            }
        }
        // Hidden on every path, including the logged-out one where no loading was started.
        progressBarLayout.setVisibility(View.GONE);

        languageWrapper.setOnClickListener(new ChangeLanguageClickListener(this));
        tvLanguage.setText(LocaleUtils.languageName);
        // Tells other subscribers that the home tab finished its first setup.
        EventBus.getDefault().post("homeInitFinish");
    }

    /**
     * Checked by needGuide to skip the guide; needGuide itself never sets it.
     */
    public boolean guideShown = false;

    /**
     * Shows the free-views guide on the "guideFree" event, but only for a new user on page 0 with
     * at least one post, and only when settings say the guide is still unfinished.
     */
    @Subscribe
    public void needGuide(String tag) {
        AppSettings appSettings = settingViewModel.getAppSettings().getValue();
        if (appSettings == null) return;
        if (appSettings.guide) return;

        if (guideShown) return;

        // Selecting post 0 and scrolling offers to the top makes the guided free offer visible
        // under the dialog.
        if ("guideFree".equals(tag) && MainActivity.currentPage == 0 && postsAdapter.getItemCount() > 0 && isNewUser) {
            postsAdapter.select(0);
            mBuyViewRecyclerView.scrollToPosition(0);
            GuideDialog guideDialog = GuideDialog.create(getActivity());
            guideDialog.setLayoutId(R.layout.guide_free);
            guideDialog.setListener(new GuideListener(this));
            guideDialog.show();
            LoginStateStore.putValue(getContext(), "hasGuideFree", true);
            // Forces test ads for the rest of the process after the guide is shown.
            MyApplication.forceTestAds = true;
        }

    }

    /**
     * On "newerTask" the arrow in the first offer row is animated; FadeVisibilityListener gets the
     * arrow view, and a fling on the offer list goes to HideOnScrollListener with the same view.
     */
    @Subscribe
    public void newerEvent(PageChangeEventEntity event) {
        if ("newerTask".equals(event.getEvent())) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.img_translate);
            View viewById = mBuyViewRecyclerView.getChildAt(0).findViewById(R.id.arrow);
            // Requires at least one laid-out offer row, since child 0 of the offer list is read
            // directly.
            mBuyViewRecyclerView.setOnFlingListener(new HideOnScrollListener(this, viewById));
            viewById.startAnimation(animation);
            // 动画消失监听器
            animation.setAnimationListener(new FadeVisibilityListener(this, viewById));
        }
    }

    /**
     * Builds the leaderboard prompt; its checkout button opens LeaderBoardActivity on page 1.
     * Showing it only logs the show event here.
     */
    final void showLeaderBoardPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_main_leader_board, null);
        PopupWindow leaderBoardPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        leaderBoardPop.setOutsideTouchable(true);// 设置外部可以触摸
        leaderBoardPop.setClippingEnabled(false);
        leaderBoardPop.setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(v -> leaderBoardPop.dismiss());

        view.findViewById(R.id.checkout).setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "leaderboard_popup1_click");// 打点
            leaderBoardPop.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("page", 1);
            openActivity(LeaderBoardActivity.class, bundle);
        });
        if (!leaderBoardPop.isShowing()) {
            MobclickAgent.onEvent(getContext(), "leaderboard_popup1_show");// 打点
        }

    }

    /**
     * Drops the language list below the language switch, one third of the screen wide; picking an
     * item goes to LanguageItemClickListener with the matching code array.
     */
    final void showLanguagePopup() {
        // Vertical offset is one and a half times the switch's bottom edge, for example a bottom
        // of 120px gives 180px.
        int offsetY = languageWrapper.getBottom() * 3 / 2;
        languagePopup = new PopupWindow(getContext());
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_language, null);
        String[] languageNames = LocaleUtils.languageNames;
        String[] languageCodes = LocaleUtils.languageCodes;
        ListView languageList = layout.findViewById(R.id.language_list);
        languageList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_language, R.id.tv_text, languageNames));
        languagePopup.setBackgroundDrawable(new BitmapDrawable());
        languagePopup.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() / 3);
        languagePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        languagePopup.setOutsideTouchable(true);
        languagePopup.setFocusable(true);
        languagePopup.setContentView(layout);
        languagePopup.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        // Names and codes come from LocaleUtils in the same order, so the clicked position maps
        // straight to a code.
        languageList.setOnItemClickListener(new LanguageItemClickListener(this, languageCodes));
    }

    /**
     * Receives a new cash offer posted on EventBus, stores it, and updates the price texts of the
     * cash popup if it has been built.
     */
    @Subscribe
    public void onChange(ViewOffer iapOffer) {
        if (iapOffer != null) {
            cashOffer = iapOffer;
            if (realPriceText != null && !TextUtils.isEmpty(iapOffer.iap)) {
                realPriceText.setText(iapOffer.iap);
            }
            if (highPriceText != null && !TextUtils.isEmpty(iapOffer.iap)) {
                DecimalFormat decimalFormat = new DecimalFormat(".00");
                // Strike-through "original" price: the sale price is scaled back by the discount
                // percent. For example "$4.99" with discount 50 gives 4.99 * 100 / 50 = 9.98,
                // shown as "$9.98"; the ".00" pattern prints values below 1 without a leading
                // zero, such as ".50".
                highPriceText.setText("$" + decimalFormat.format(Float.valueOf(iapOffer.iap.replace("$", "")) * 100 / (100 - iapOffer.discount)));
                highPriceText.getPaint().setAntiAlias(true);
                highPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    /**
     * Requests 10 silent-follow entries for the current Instagram user; the session must have a
     * current user, because its id and follow count are read directly.
     */
    final void loadSilentFollowList() {
        GetSilentFollowList getSilentFollowList = new GetSilentFollowList();
        InsUserInfo insUser = instagramSession.getCurrentInsUser();
        getSilentFollowList.count = 10;
        getSilentFollowList.pk = insUser.getId();
        getSilentFollowList.silent = true;
        getSilentFollowList.followingCount = insUser.getFollowCount();
        Repository.getInstacne().getSlientFollowList(new SilentFollowObserver(this), getSilentFollowList);
    }

    /**
     * Opens the subscription screen at most three times a day while "SP_IS_SHOW_SUB_POP" is true.
     * The count is stored with the time of the last show and starts over on a new calendar day.
     */
    final void showSubPopIfNeeded() {
        if ((Boolean) LoginStateStore.getValue(getContext(), "SP_IS_SHOW_SUB_POP", true)) {
            // 记录格式: 时间戳_次数
            String record = LoginStateStore.getString2(getContext(), "SP_SUB_POP_SHOW", "");
            // With no record, the current time and a count of 0 are used, so the first show of the
            // day is stored as count 1.
            String[] parts = (TextUtils.isEmpty(record) ? System.currentTimeMillis() + "_0" : record).split("_");
            try {
                // On a new day the record restarts at 1. On the same day, a stored record of T_2
                // becomes now_3 and the screen opens, while T_3 returns without showing.
                if (!DateUtils.isSameDay(new Date(System.currentTimeMillis()), new Date(Long.valueOf(parts[0])))) {
                    LoginStateStore.putValue(getContext(), "SP_SUB_POP_SHOW", System.currentTimeMillis() + "_1");
                } else {
                    if (Integer.valueOf(parts[1]) >= 3) {
                        return;
                    }
                    LoginStateStore.putValue(getContext(), "SP_SUB_POP_SHOW",
                            System.currentTimeMillis() + "_" + (Integer.valueOf(parts[1]) + 1));
                }
                // A malformed record throws while parsing and lands in the catch, so the screen is
                // not opened in that case.
                openActivity(SubActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the PayPal approval URL carried by a "PayPalRedirect" event in the browser; it runs on
     * the main thread because the event may come from the OkHttp callback thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paypal(CommonEvent event) {
        if ("PayPalRedirect".equals(event.getEvent())) {
            BrowserHelper.openUrl(getContext(), event.getContent());
        }
    }

    /**
     * Animates the coin counter from the shown value to the new balance over 1.5 seconds and
     * rebuilds the offers from the attached settings.
     */
    @Subscribe
    public void coinChanged(CoinChangeEvent event) {
        if ("coinChanged".equals(event.getEvent())) {
            coinNum.setDuration(1500);
            int oldCoins = 0;
            if (!TextUtils.isEmpty(coinNum.getText().toString())) {
                // The counter shows grouped numbers, so commas are removed before parsing; "1,250"
                // becomes 1250.
                oldCoins = Integer.valueOf(coinNum.getText().toString().replaceAll(",", ""));
            }
            int newCoins = 0;
            if (event.getAppSettings() != null) {
                newCoins = event.getAppSettings().user.coins;
            }
            coinNum.animateNumber(oldCoins, newCoins);
            // With no settings attached the counter animates to 0 and the offers are kept.
            if (event.getAppSettings() != null) bindSettings(event.getAppSettings());
            progressBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches string events for back press, login, logout and Facebook load results; several
     * branches can share one message, and each one resets the overlays it needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        if ("mainBackPress".equals(msg)) {
            if (cashPopup != null && cashPopup.isShowing()) {
                popupShowing = false;
            }
            if (cashPopup != null && cashPopup.isShowing()) {
                popupShowing = false;
            }
        }
        // After an Instagram login the prompt is hidden, the list attached, icons rebuilt without
        // a forced selection (mode 1), and Instagram posts reloaded.
        if ("insLoginSuccess".equals(msg)) {
            noLoginLayout.setVisibility(View.GONE);
            ivGuideLogin.clearAnimation();
            ivGuideLogin.invalidate();
            ivGuideLogin.setVisibility(View.GONE);
            mPostsRecyclerView.setVisibility(View.VISIBLE);
            setupRecyclerView();
            refreshUserIcons(false, 1, false);
            loadInsPosts(true, "", "");
            MyApplication.initBuyPopAdLoader();
        }
        // After a Facebook login the list switches to Facebook mode with icon 0 and the user's own
        // feed.
        if ("fbLoginSuccess".equals(msg)) {
            noLoginLayout.setVisibility(View.GONE);
            ivGuideLogin.clearAnimation();
            ivGuideLogin.invalidate();
            ivGuideLogin.setVisibility(View.GONE);
            mPostsRecyclerView.setVisibility(View.VISIBLE);
            setupRecyclerView();
            refreshUserIcons(false, 2, false);
            instagramMode = false;
            selectedIndex = 0;
            loadFbMedia("");
        }

        // After an Instagram logout the list is cleared and Facebook takes over if still logged
        // in; otherwise the login prompt and guide come back.
        if ("insLogOut".equals(msg)) {
            postsAdapter.clear();
            if (facebookApp.hasAccessToken()) {
                topProgressLayout.setVisibility(View.GONE);
                selectedIndex = 0;
                loadFbMedia("");
                buyViewAdapter.setPlatform("facebook");
            } else {
                noLoginLayout.setVisibility(View.VISIBLE);
                ivGuideLogin.setVisibility(View.VISIBLE);
                startGuideAnimation();
                topProgressLayout.setVisibility(View.GONE);
                buyViewAdapter.setPlatform("Instagram/Facebook");
            }
            refreshUserIcons(false, 1, false);
        }
        // After a Facebook logout, Instagram posts reload if that token exists; otherwise the
        // login prompt returns.
        if ("fbLogOut".equals(msg)) {
            postsAdapter.clear();
            if (instagramSession.hasAccessToken()) {
                loadInsPosts(true, "", "");
                buyViewAdapter.setPlatform("instagram");
            } else {
                noLoginLayout.setVisibility(View.VISIBLE);
                ivGuideLogin.setVisibility(View.VISIBLE);
                startGuideAnimation();
                topProgressLayout.setVisibility(View.GONE);
                buyViewAdapter.setPlatform("Instagram/Facebook");
            }
            refreshUserIcons(false, 2, false);
        }
        // Same as Facebook logout but leaves the offer platform label unchanged when Instagram is
        // still logged in.
        if ("fbLogOutAccount".equals(msg)) {
            postsAdapter.clear();
            if (instagramSession.hasAccessToken()) {
                topProgressLayout.setVisibility(View.GONE);
                loadInsPosts(true, "", "");
            } else {
                noLoginLayout.setVisibility(View.VISIBLE);
                ivGuideLogin.setVisibility(View.VISIBLE);
                startGuideAnimation();
                topProgressLayout.setVisibility(View.GONE);
                buyViewAdapter.setPlatform("Instagram/Facebook");
            }
            refreshUserIcons(false, 2, false);
        }
        // After Instagram verification the list is attached and the current account's media is
        // loaded directly, with the icon of that account selected (refresh, mode 1).
        if ("insLoginVerify".equals(msg)) {
            noLoginLayout.setVisibility(View.GONE);
            ivGuideLogin.clearAnimation();
            ivGuideLogin.invalidate();
            ivGuideLogin.setVisibility(View.GONE);
            topProgressLayout.setVisibility(View.GONE);
            mPostsRecyclerView.setVisibility(View.VISIBLE);
            setupRecyclerView();
            refreshUserIcons(true, 1, false);
            loadInsMedia(true, instagramSession.getCurrentInsId());
            MyApplication.initBuyPopAdLoader();
        }
        // Facebook loading failed: the loader is hidden and retry is offered.
        if ("getFbPostFail".equals(msg)) {
            topProgressLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }
        // Facebook loading succeeded: fbPosts must already be filled by the loader callbacks, and
        // it is shown only when a Facebook token still exists.
        if ("getFbPostSuccess".equals(msg)) {
            if (facebookApp.hasAccessToken()) {
                noLoginLayout.setVisibility(View.GONE);
                ivGuideLogin.clearAnimation();
                ivGuideLogin.invalidate();
                ivGuideLogin.setVisibility(View.GONE);
                topProgressLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.GONE);
                if (fbPosts != null && !fbPosts.isEmpty()) {
                    // If the user switched to Instagram while Facebook was loading, the result is
                    // ignored so it does not overwrite the Instagram list.
                    if (!instagramMode) {
                        // 当前是否显示的是facebook内容
                        postsAdapter.replacePosts(toPostResList(fbPosts));
                    }
                }
            }
        }
    }

    /**
     * Reloads from whichever source is available: Instagram if it has a token or a user name, else
     * Facebook, else nothing.
     */
    @OnClick({R.id.retryBtn, R.id.retryLayout})
    public void retryClick() {
        retryLayout.setVisibility(View.GONE);
        if (!instagramSession.hasAccessToken() && TextUtils.isEmpty(instagramSession.getCurrentInsUserName())) {
            if (facebookApp.hasAccessToken()) {
                loadFbMedia("");
            }
        } else {
            loadInsPosts(true, "", "");
        }
    }

    /**
     * Switches the shown account when another screen posts a CurrentUserEvent: channel 1 is an
     * Instagram user found by icon URL, channel 2 is Facebook; events without an icon are ignored.
     */
    @Subscribe
    public void setAccount(CurrentUserEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getUserIcon())) {
            // Events may be delivered on the posting thread, so view work is moved to the UI
            // thread.
            getActivity().runOnUiThread(() -> {
                int channel = event.getChannel();
                if (channel == 1) {
                    InsUserInfo insUserInfo = instagramSession.getUserByIcon(event.getUserIcon());
                    selectUserIcon(insUserInfo.getUserIcon());
                    instagramSession.setCurrentInsUserInfo(insUserInfo);
                    loadInsMedia(true, insUserInfo.getId());
                    instagramMode = true;
                } else if (channel == 2) {
                    selectUserIcon(facebookApp.getUserIcon());
                    instagramMode = false;
                    loadFbMedia("");
                }
            });
        }
    }

    /**
     * True from launching the wallet app until the cash popup is dismissed.
     */
    private boolean waitingPayReturn = false;

    /**
     * Chooses what to show after a post result: the cash offer popup when fewer than two are
     * pending and a wallet payment is waiting or postCount is 3, otherwise the gap popup, and only
     * when endTime is true.
     */
    void showPopupByCount(String c, boolean endTime, String insId, int postCount) {
        if (MyApplication.pendingAdCount < 2 && waitingPayReturn) {
            if (cashPopup == null || !cashPopup.isShowing()) {
                showCashOfferPopup(endTime, insId, postCount);
            }
        } else if (MyApplication.pendingAdCount < 2 && postCount == 3) {
            showCashOfferPopup(endTime, insId, postCount);
        } else {
            if (endTime)
                showGapPopup(getContext(), insId, "OK", postCount);
        }
    }


    /**
     * Email typed in the payment chooser; it is copied into every BuyViewRequest built there.
     */
    private String customEmail = "";

    /**
     * Rebuilds the account icon row: Facebook pages first, then each Instagram account not already
     * present. Then it selects an icon (mode 1 by current Instagram id, mode 2 the first Facebook
     * icon, or the first icon when both are logged in) and updates the add-account and language
     * controls.
     */
    private void refreshUserIcons(boolean isRefresh, int mode, boolean isFirst) {
        // Starting from an empty row keeps icon positions equal to list indexes, which the click
        // handlers and selectedIndex rely on.
        userIconLayout.removeAllViews();
        List<PageProfileInfo> pp = LoginStateStore.getList(getContext(), "SP_FB_PAGES", PageProfileInfo.class);
        List<InsUserInfo> allInsUserInfo = instagramSession.getAllInsUserInfo();
        // Pages come from the stored "SP_FB_PAGES" list; the first entry loads the user's own feed
        // and the others load their page URL.
        if (pp != null && pp.size() > 0) {
            for (int j = 0; j < pp.size(); j++) {
                PageProfileInfo pageProfileInfo = pp.get(j);
                UserIcon userIcon = new UserIcon(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30));
                lp.setMargins(DisplayUtils.dpToPx(10), 0, 0, 0);
                userIcon.setLayoutParams(lp);
                userIcon.loadIcon(pageProfileInfo.userIcon, "facebook");
                // The first Facebook icon always uses index 0 and an empty page id, so it shows
                // the user's own feed.
                if (j == 0) {
                    userIcon.setOnClickListener(view -> {
                        LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", pp.get(0).userIcon + "");
                        EventBus.getDefault().post(new CurrentUserEvent(facebookApp.getUserIcon(), 2));
                        selectedIndex = 0;
                        instagramMode = false;
                        loadFbMedia("");
                        selectChannelIcon("facebook", 0);
                    });
                } else {
                    int position = j;
                    userIcon.setOnClickListener(view -> {
                        LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", pp.get(0).userIcon + "");
                        EventBus.getDefault().post(new CurrentUserEvent(facebookApp.getUserIcon(), 2));
                        selectedIndex = position;
                        instagramMode = false;
                        loadFbMedia(pageProfileInfo.getPageUrl());
                        selectChannelIcon("facebook", position);
                    });
                }
                userIconLayout.addView(userIcon);
            }
        }
        // Instagram accounts are added only while fewer than two Instagram icons are counted in
        // the row.
        if (allInsUserInfo != null && allInsUserInfo.size() > 0 && countChannel("instagram") < 2) {
            for (int i = 0; i < allInsUserInfo.size(); i++) {
                InsUserInfo insUserInfo = allInsUserInfo.get(i);
                if (!hasInsId(insUserInfo.getId())) {
                    UserIcon userIcon = new UserIcon(getContext(), insUserInfo.getId());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30));
                    lp.setMargins(DisplayUtils.dpToPx(10), 0, 0, 0);
                    userIcon.setLayoutParams(lp);
                    String userIconUrl = insUserInfo.getUserIcon();
                    userIcon.loadIcon(userIconUrl, "instagram");
                    userIcon.setUsername(insUserInfo.getUserName());

                    // Instagram icons follow the pages, so with 2 pages the second Instagram
                    // account (i = 1) gets position 3.
                    int selectedPosition = pp.size() + i;
                    userIcon.setOnClickListener(view -> {
                        LoginStateStore.putValue(getContext(), "SP_CURRENT_USERICON_AND_CHANNEL", insUserInfo.getUserIcon() + "");
                        EventBus.getDefault().post(new CurrentUserEvent(insUserInfo.getUserIcon(), 1));
                        instagramMode = true;
                        selectedIndex = selectedPosition;
                        // Clicking an icon makes its account current and, when it has a user name,
                        // syncs that account's cookie before posts reload.
                        instagramSession.setCurrentInsUserInfoById(userIcon.getInsId());
                        if (!TextUtils.isEmpty(userIcon.getUsername())) {
                            instagramSession.setCurrentUserName(userIcon.getUsername());
                            instagramSession.syncCurrentCookie();// 设置当前默认账号的cookie
                        }
                        selectChannelIcon("instagram", selectedPosition);
                        // 更新列表
                        loadInsPosts(true, "", "");
                    });
                    userIconLayout.addView(userIcon);
                }
            }
        }
        // A refresh keeps the current selection; otherwise only the dual-login case selects the
        // first icon, by its own channel.
        if (isRefresh) {
            if (mode == 1) {
                for (int i = 0; i < userIconLayout.getChildCount(); i++) {
                    UserIcon icon = (UserIcon) userIconLayout.getChildAt(i);
                    String curInsId = instagramSession.getCurrentInsId();
                    if (curInsId != null && curInsId.equals(icon.getInsId())) {
                        selectChannelIcon("instagram", i);
                    }
                }
            } else if (mode == 2) {
                selectChannelIcon("facebook", 0);
            }
        } else {

            if (facebookApp.hasAccessToken() && instagramSession.hasAccessToken()) {// ins fb双登录时选中第一个图标
                UserIcon userIcon = (UserIcon) userIconLayout.getChildAt(0);
                selectChannelIcon(userIcon.getChannel(), 0);
            }
        }
        // The add-account button is hidden once the row holds every page plus two Instagram
        // accounts, for example 1 page and 2 accounts makes 3 icons.
        if (pp != null && pp.size() > 0 && userIconLayout.getChildCount() == pp.size() + 2) {
            addAccount.setVisibility(View.GONE);
        } else {
            addAccount.setVisibility(View.VISIBLE);
        }
        // As soon as any account icon exists the language switch is hidden; this method never
        // shows it again.
        if (userIconLayout.getChildCount() != 0) languageWrapper.setVisibility(View.GONE);
    }

    /**
     * Kept so a second call can close the previous gap popup before building a new one.
     */
    private PopupWindow gapPopup;

    /**
     * Full-screen result popup with a text, an OK button and a cached native ad. The banner image
     * and its target page depend on postCount: 1 leads to coins (page 1), anything else to
     * followers (page 0).
     */
    private void showGapPopup(Context context, String content, String positiveText, int postCount) {
        if (context == null) return;
        if (gapPopup != null && gapPopup.isShowing()) {
            gapPopup.dismiss();
        }
        FrameLayout mainLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.pop_dialog_layout_gap_new_v3, null);
        ImageView vipBanner = mainLayout.findViewById(R.id.vipBanner);
        vipBanner.setImageResource(1 == postCount ? R.mipmap.pop_banner_get_coins : R.mipmap.pop_banner_get_follower);
        TextView contentText = mainLayout.findViewById(R.id.content);
        contentText.setText(content);
        TextView positiveTextView = mainLayout.findViewById(R.id.positiveText);
        positiveTextView.setText(positiveText);

        // native ad
        final TemplateView templateView = mainLayout.findViewById(R.id.native_GAP);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        // The ad comes from the cache only; if none is cached, the template stays visible without
        // content.
        UnifiedNativeAd nativeInfo = NativeAdCache.getInstance().getAd("ca-app-pub-0000000000000000/0000000000");
        if (nativeInfo != null) {
            templateView.setNativeAd(nativeInfo);
        }

        // GlobalLayoutSizer is attached to the banner and layout once the popup is laid out.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutSizer(PostsFragment.this, vipBanner, mainLayout));
        // The subscription hint in the popup follows the same "SP_IS_SHOW_SUB_POP" switch as
        // showSubPopIfNeeded.
        boolean subEnabled = (boolean) LoginStateStore.getValue(context, "SP_IS_SHOW_SUB_POP", true);
        if (!subEnabled) {
            mainLayout.findViewById(R.id.subTitle).setVisibility(View.GONE);
            mainLayout.findViewById(R.id.subImg).setVisibility(View.GONE);
        } else {
            mainLayout.findViewById(R.id.subTitle).setVisibility(View.VISIBLE);
            mainLayout.findViewById(R.id.subImg).setVisibility(View.VISIBLE);
        }

        gapPopup = new PopupWindow(mainLayout, DisplayUtils.getRealScreenSize(getContext())[0], (Integer) LoginStateStore.getValue(getContext(), "SP_CONTENT_H", 0), true);
        gapPopup.setOutsideTouchable(true);// 设置外部可以触摸
        gapPopup.setClippingEnabled(false);
        gapPopup.setBackgroundDrawable(new BitmapDrawable());
        // Before dismissing, both buttons check that the activity context is not destroyed, which
        // avoids dismissing a window whose activity is already gone.
        vipBanner.setOnClickListener(view -> {
            if (1 == postCount) {
                EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
            } else {
                EventBus.getDefault().post(new PageChangeEventEntity(0, 0));
            }
            if (gapPopup != null && gapPopup.isShowing()) {
                if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isDestroyed()) {
                    gapPopup.dismiss();
                }
            }
        });

        positiveTextView.setOnClickListener(view -> {
            if (gapPopup != null && gapPopup.isShowing()) {
                if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isDestroyed()) {
                    gapPopup.dismiss();
                }
            }
        });

        if (!gapPopup.isShowing()) {
            gapPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Converts loaded Facebook posts to adapter items: the id is empty, both time fields get the
     * current time in milliseconds as text, and the author is the logged-in Facebook user name;
     * publish fills two fields.
     */
    private List<FbPostRes> toPostResList(List<FbPost> list) {
        List<FbPostRes> fbPostRes = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                fbPostRes.add(new FbPostRes("",
                        System.currentTimeMillis() + "",
                        System.currentTimeMillis() + "",
                        list.get(i).cover,
                        facebookApp.getUserName(),
                        list.get(i).publish, list.get(i).type, list.get(i).publish, list.get(i).page_url));
            }
        }
        return fbPostRes;
    }

    /**
     * Filled by the Facebook loader callbacks and read when "getFbPostSuccess" arrives. The
     * handler is created on the thread that builds the fragment, the main thread, so posts to it
     * run there.
     */
    List<FbPost> fbPosts = new ArrayList<>();
    Handler handler = new Handler();

    /**
     * Stamps every post with the same type and page URL in place and returns the same list; null
     * or empty input is returned unchanged.
     */
    List<FbPost> applyTypeAndPageUrl(List<FbPost> fbPosts, String type, String page_url) {
        if (fbPosts == null || fbPosts.size() == 0) return fbPosts;
        for (int i = 0; i < fbPosts.size(); i++) {
            fbPosts.get(i).type = type;
            fbPosts.get(i).page_url = page_url;
        }
        return fbPosts;
    }

    /**
     * Starts the purchase for the cash popup's offer: billing when ads are enabled, otherwise the
     * wallet app if installed at version 103 or newer, the store page for an older wallet, and the
     * download overlay fl when it is missing or the store cannot be opened.
     */
    private void payForOffer(FrameLayout fl) {
        if (MyApplication.adsEnabled) {
            paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), cashOffer.offer_id, buyViewRequest);
            startPurchase(cashOffer.offer_id, "OFFER_TYPE_VIEWS");
        } else {
            if (isPackageInstalled(MyApplication.walletPackage, getContext().getPackageManager())) {
                // Version 103 is the lowest wallet version this code launches with an offer id;
                // below it the user is sent to update through the store.
                if (getVersionCode(MyApplication.walletPackage, getContext().getPackageManager()) >= 103) {
                    fl.setVisibility(View.GONE);
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(getContext(), "PAY_ENV"), cashOffer.offer_id, buyViewRequest);
                    fl.setVisibility(View.GONE);
                    Intent intent = new Intent("android.intent.action.MAIN");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("offerId", cashOffer.offer_id);
                    intent.putExtras(bundle);
                    intent.setComponent(new ComponentName(MyApplication.walletPackage, MyApplication.walletPackage + ".MainActivity"));
                    startActivityForResult(intent, 1013);
                } else {
                    // Only the store app package is named here; if it is missing the intent fails
                    // and the overlay is shown as the fallback.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage); //需要app的包名，uri封装跳转信息
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.setPackage("com.android.vending");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fl.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                fl.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows the discounted cash offer popup using the first stored "cashOffers" entry. On dismiss
     * it clears the wallet wait, shows the gap popup when success is true, and removes the first
     * child fragment.
     */
    private void showCashOfferPopup(boolean success, String s, int postCount) {

        List<ViewOffer> offers = LoginStateStore.getList(getContext(), "cashOffers", ViewOffer.class);
        // The stored list must hold at least one offer; its first entry becomes cashOffer, which
        // onChange may later replace.
        cashOffer = offers.get(0);
        if (cashOffer != null) {
            View layout = getLayoutInflater().inflate(R.layout.pop_sub_1_new, null);
            FrameLayout wallLayout = layout.findViewById(R.id.wallet_down_layout);
            realPriceText = layout.findViewById(R.id.realPrice);
            highPriceText = layout.findViewById(R.id.highPrice);
            realPriceText.setText(cashOffer.iap);
            DecimalFormat decimalFormat = new DecimalFormat(".00");
            // Same original-price formula as onChange; it assumes iap is "$"-prefixed text and a
            // discount below 100.
            highPriceText.setText("$" + decimalFormat.format(Float.valueOf(cashOffer.iap.replace("$", "")) * 100 / (100 - cashOffer.discount)));
            highPriceText.getPaint().setAntiAlias(true);
            highPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            wallLayout.findViewById(R.id.downBtn).setOnClickListener(view -> {
                wallLayout.setVisibility(View.GONE);
                lastAction = "downWallet";
                try {
                    if (isPackageInstalled("com.google.market", getContext().getPackageManager()) ||
                            isPackageInstalled("com.android.vending", getContext().getPackageManager())
                    ) {
                        Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage); //需要app的包名，uri封装跳转信息
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (isPackageInstalled("com.google.market", getContext().getPackageManager())) {
                            intent.setPackage("com.google.market");
                        } else {
                            intent.setPackage("com.android.vending");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MyApplication.walletPackage));
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            wallLayout.findViewById(R.id.giveUpBtn).setOnClickListener(view ->
                    wallLayout.setVisibility(View.GONE));
            cashPopup = new PopupWindow(layout, DisplayUtils.getRealScreenSize(getContext())[0],
                    (Integer) LoginStateStore.getValue(getContext(), "SP_CONTENT_H", 0), true);
            cashPopup.setOutsideTouchable(true);
            // Clipping is only disabled before Android P, letting the popup draw over the status
            // bar on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                cashPopup.setClippingEnabled(false);
            }
            cashPopup.setBackgroundDrawable(new BitmapDrawable());
            cashPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            cashPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // Dismissal runs cleanup, so closing the popup by any route chains into the gap popup
            // when success is true.
            cashPopup.setOnDismissListener(() -> {
                waitingPayReturn = false;
                if (success) {
                    showGapPopup(getContext(), s, "OK", postCount);
                }
                // Removes the first child fragment, so at least one child fragment must be
                // attached when the popup closes.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fragments.get(0));
                transaction.commit();
            });

            layout.findViewById(R.id.closeIv).setOnClickListener(view -> {
                cashPopup.dismiss();
            });

            // Logs the offer id and price before starting payment through payForOffer with this
            // popup's download overlay.
            layout.findViewById(R.id.goToPay).setOnClickListener(view -> {
                // 打点
                HashMap<String, String> map = new HashMap<>();
                map.put("cashBuyViewPopIapOfferId", cashOffer.offer_id);
                map.put("cashBuyViewPopIapPrice", cashOffer.iap);
                MobclickAgent.onEvent(getContext(), "cashBuyViewSubPopIap", map);// 打点
                payForOffer(wallLayout);
            });
            // Each show counts toward MyApplication.pendingAdCount, which showPopupByCount checks
            // against 2.
            if (!cashPopup.isShowing()) {
                cashPopup.showAtLocation(mBuyViewRecyclerView, Gravity.CENTER, 0, 0);
                MobclickAgent.onEvent(getContext(), "cashBuyViewPopShow");// 打点
                MyApplication.pendingAdCount++;
                popupShowing = true;
            }

        }
    }

    /**
     * Shows the help menu under the help button; its items close the menu through the listeners
     * given helpPop.
     */
    @OnClick(R.id.help)
    public void helpPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_help_view, null);
        PopupWindow helpPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.setOnClickListener(v -> helpPop.dismiss());

        view.findViewById(R.id.helpLayout).setOnClickListener(new HelpCenterClickListener(this, helpPop));
        view.findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppInviteClickListener(this, helpPop));
        helpPop.setOutsideTouchable(true);
        helpPop.showAsDropDown(help);

    }

    /**
     * Tells the user they lack coins, with a button that goes to GetFreeCoinClickListener; the
     * window is dimmed while it is open.
     */
    final void showNotEnoughPopup() {
        // Inflated with the application context, so the view gets the application's theme rather
        // than the activity's.
        View view = LayoutInflater.from(CommonApplication.getInstance()).inflate(R.layout.not_enough_pop, null);
        notEnoughPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        notEnoughPopup.setOutsideTouchable(true);// 设置外部可以触摸
        notEnoughPopup.setClippingEnabled(false);
        notEnoughPopup.setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.btn_get_free_coin).setOnClickListener(new GetFreeCoinClickListener(this));

        // undimWindow is bound to dismissal before dimWindow runs, so every way of closing the
        // popup restores the window.
        notEnoughPopup.setOnDismissListener(this::undimWindow);
        dimWindow();
        if (!notEnoughPopup.isShowing()) {
            notEnoughPopup.showAtLocation(mBuyViewRecyclerView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Opens the login screen, using the scene transition on Lollipop and newer like addAccount.
     */
    @OnClick(R.id.toLogin)
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LaunchActivity.class);
        MobclickAgent.onEvent(getContext(), "postClickLogin");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle();
            startActivity(intent, bundle);
        } else {
            startActivity(new Intent(getActivity(), LaunchActivity.class));
        }
    }


    /**
     * Opens the FAQ screen after logging the question-mark click.
     */
    @OnClick(R.id.faq)
    public void toFaq() {
        MobclickAgent.onEvent(getActivity(), "wenhao", "按钮点击");
        Intent intent = new Intent(getActivity(), FaqActivity.class);
        startActivity(intent);
    }

    // 3秒内连续点击5次，复制设备ID
    @OnClick(R.id.topFL)
    public void topClick() {
        // Shifts the window left and stores this tap last, so tapTimes[0] holds the time of the
        // tap four taps ago.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        // With taps at 0, 600, 1200, 1800 and 2400 ms, the oldest is within 3000 ms of now and the
        // id is copied. Zeros in an unfilled window fail once the device has been up longer than 3
        // seconds.
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - 3000)) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData paste = ClipData.newPlainText("Id", DeviceUtils.getDeviceId(getContext()));
            clipboardManager.setPrimaryClip(paste);
            ToastUtil.show("success");
        }
    }

}

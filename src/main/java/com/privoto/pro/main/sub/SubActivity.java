/*
 * Subscription screen: onCreate builds a five-page guide pager, a tip switcher with randomized
 * numbers and a 120-second countdown, and a looping sweep animation, while onResume sets the
 * button texts and the listeners of the exit-confirmation and success panels. A tap on the bottom
 * bar or on the confirmation's pay button calls startPayment, which picks a subscription tier from
 * the channel and then connects in-app billing, launches the external wallet app for a result, or
 * offers to download that app. Purchase data returned through setPurchaseResult or
 * onActivityResult is copied into paymentRequest and passed on by sendPaymentCallback.
 */
package com.privoto.pro.main.sub;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.DisplayUtils;
import com.privoto.pro.MyApplication;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.request.PaymentRequest;
import com.infflowshgx.nazablue.R;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Random;

public class SubActivity extends BaseActivity {

    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.imgFlash)
    ImageView imgFlash;
    @BindView(R.id.bottomLayout)
    FrameLayout bottomLayout;
    @BindView(R.id.mainLayout)
    FrameLayout mainLayout;
    @BindView(R.id.alertLayout)
    FrameLayout alertLayout;
    @BindView(R.id.vipTips)
    TextSwitcher vipTipsSw;
    @BindView(R.id.bgLayout)
    View bgLayout;
    @BindView(R.id.successLayout)
    FrameLayout successLayout;
    @BindView(R.id.wallet_down_layout)
    FrameLayout walletDownLayout;
    @BindView(R.id.vipVp)
    ViewPager vipViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    FrameLayout.LayoutParams flashLayoutParams;

    int retryCount = 0;

    Handler handler = new Handler();
    CountDownTimer unusedTimer;

    String[] tips;
    String timerText;
    int tipIndex;

    private Random random = new Random();
    /**
     * Set only by startPayment, in the billing branch and the launch-wallet branch; both result
     * handlers ignore purchase data while it is still null.
     */
    private PaymentRequest paymentRequest;
    private String downloadSource = ""; //  downWallet ;
    int payState = 0;
    private CountDownTimer countDownTimer;
    @BindView(R.id.tryLabel)
    TextView tryLabel;
    @BindView(R.id.goToPay)
    AppCompatButton goToPay;
    @BindView(R.id.successTip)
    TextView successTip;

    /**
     * Rebinds the download panel's buttons on every call, then chooses the offer by channel: "s3"
     * uses iap.subscription.tier2, "pop" tier6 and any other value tier3. With ads enabled it
     * connects billing for that offer; otherwise an installed wallet app of version 103 or higher
     * is started for result 1016 with the offer in its extras, an older one sends the user to its
     * store page, and a missing one shows the download panel.
     */
    private void startPayment() {
        // Tapping the panel's background dismisses it, the same as the give-up button.
        walletDownLayout.setOnClickListener(v -> walletDownLayout.setVisibility(View.GONE));
        walletDownLayout.findViewById(R.id.downBtn).setOnClickListener(v -> {
            walletDownLayout.setVisibility(View.GONE);
            downloadSource = "downWallet";
            try {
                // The market link goes to whichever store app is installed, preferring
                // com.google.market; with neither installed the listing's web page is opened
                // instead.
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
        walletDownLayout.findViewById(R.id.giveUpBtn).setOnClickListener(v -> walletDownLayout.setVisibility(View.GONE));
        if (MyApplication.adsEnabled) {
            if ("s3".equals(channel)) {
                paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), "iap.subscription.tier2");
                connectBilling("iap.subscription.tier2", "OFFER_TYPE_COINS");
            } else if ("pop".equals(channel)) {
                paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), "iap.subscription.tier6");
                connectBilling("iap.subscription.tier6", "OFFER_TYPE_COINS");
            } else {
                paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), "iap.subscription.tier3");
                connectBilling("iap.subscription.tier3", "OFFER_TYPE_COINS");
            }
        } else if (packageExists(MyApplication.walletPackage, getPackageManager())) {
            // Versions below 103 are not launched; they get the store page instead.
            if (getVersionCode(MyApplication.walletPackage, getPackageManager()) >= 103) {
                walletDownLayout.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                Bundle bundle = new Bundle();
                bundle.putSerializable("offerType", "OFFER_TYPE_SUB");
                if ("s3".equals(channel)) {
                    bundle.putSerializable("offerId", "iap.subscription.tier2");
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), "iap.subscription.tier2");
                } else if ("pop".equals(channel)) {
                    bundle.putSerializable("offerId", "iap.subscription.tier6");
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), "iap.subscription.tier6");
                } else {
                    bundle.putSerializable("offerId", "iap.subscription.tier3");
                    paymentRequest = new PaymentRequest(DeviceUtils.getMetaData(this, "PAY_ENV"), "iap.subscription.tier3");
                }
                intent.putExtras(bundle);
                // The target activity is named explicitly, so the intent reaches the wallet app's
                // main activity rather than any ACTION_MAIN handler.
                intent.setComponent(new ComponentName(MyApplication.walletPackage, "com.influnce.wallet.MainActivity"));
                startActivityForResult(intent, 1016);
            } else {
                try {
                    Uri uri = Uri.parse("market://details?id=com.influnce.wallet");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If even the store cannot be opened, the download panel is shown as a
                    // fallback.
                    walletDownLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            walletDownLayout.setVisibility(View.VISIBLE);
        }
    }

    final void sendPaymentCallback() {
        Repository.getInstacne().googlePayCallBack(new SubscribeObserver(this) , paymentRequest);
    }

    /**
     * Overrides the base activity's purchase hook: when the result carries both originalJson and
     * signature and a request exists, they are stored on paymentRequest and sent.
     */
    @Override protected void setPurchaseResult(int resultCode, Intent data) {
        if (data != null && data.hasExtra("originalJson") && data.hasExtra("signature")) {
            if (paymentRequest != null) {
                paymentRequest.setData(data.getStringExtra("originalJson"));
                paymentRequest.setSignature(data.getStringExtra("signature"));
                payState = 0;
                sendPaymentCallback();
            }
        }
    }

    /**
     * Handles only the wallet app's reply to request 1016, and only when it comes back as
     * RESULT_CANCELED with originalJson and signature extras; any other result is ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1016) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null && data.hasExtra("originalJson") && data.hasExtra("signature")) {
                    if (paymentRequest != null) {
                        paymentRequest.setData(data.getStringExtra("originalJson"));
                        paymentRequest.setSignature(data.getStringExtra("signature"));
                        payState = 0;
                        sendPaymentCallback();
                    }
                }
            }
        }
    }

    /**
     * The first back press shows the exit confirmation; a back press while the confirmation or the
     * success panel is visible hides it and finishes the activity. If alertLayout is INVISIBLE,
     * neither branch matches and back does nothing.
     */
    @Override public void onBackPressed() {
        if (alertLayout.getVisibility() == View.VISIBLE) {
            alertLayout.setVisibility(View.GONE);
            finish();
        } else if (alertLayout.getVisibility() == View.GONE) {
            if (successLayout.getVisibility() == View.VISIBLE) {
                successLayout.setVisibility(View.GONE);
                finish();
            } else {
                alertLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks up the views in the inflated
        // layout.
        setContentView(R.layout.securte_sub_ad_paymemts);
        ButterKnife.bind(this);
        mFragments.add(new VipGuide1Fragment());
        mFragments.add(new VipGuide2Fragment());
        mFragments.add(new VipGuide3Fragment());
        mFragments.add(new VipGuide4Fragment());
        mFragments.add(new VipGuide5Fragment());
        pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
        // The pager hands out the five fragments created above, so page order is the order in
        // which they are added.
        vipViewPager.setAdapter(new VipPagerAdapter(getSupportFragmentManager()));
        vipViewPager.addOnPageChangeListener(new VipPageChangeListener(this));

        tips = getResources().getStringArray(R.array.vip_tips);

        alertLayout.setVisibility(View.GONE);

        // A ViewSwitcher accepts at most two children and setFactory adds two, so the factory is
        // set only while fewer than two exist.
        if (vipTipsSw.getChildCount() < 2) {
            vipTipsSw.setFactory(new SubTextViewFactory(this));
        }

        vipTipsSw.setInAnimation(this, R.anim.slide_bottom_in);
        vipTipsSw.setOutAnimation(this, R.anim.slide_top_out);

        // nextInt(30) % 11 lies in 0..10, so d1 becomes 20..30; for example a draw of 25 gives 25
        // % 11 = 3 and the text 23.
        tips[0] = tips[0].replace("d1", String.valueOf(20 + random.nextInt(30) % 11));
        // nextInt(2100) % 201 lies in 0..200, so d2 becomes 1900..2100; a draw of 500 gives 500 %
        // 201 = 98 and the text 1998.
        tips[1] = tips[1].replace("d2", String.valueOf(1900 + random.nextInt(2100) % 201));

        // The first countdown text matches the timer below, which runs 120 seconds with one tick
        // per second, 120 ticks in all.
        timerText = "120s " + tips[2];
        countDownTimer = new TipCountDownTimer(this, 120000, 1000);
        // A zero delay runs the first tip rotation on a later pass of the main thread's message
        // loop, after onCreate has returned.
        handler.postDelayed(new TipRotator(this), 0);
        countDownTimer.start();

        bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BgLayoutListener(this));

        // The flash image slides horizontally by one screen width from its current x, with no
        // vertical movement, restarting every second without end.
        TranslateAnimation animation = new TranslateAnimation(
            Animation.ABSOLUTE, imgFlash.getX(),
            Animation.ABSOLUTE, imgFlash.getX() + DisplayUtils.getWidthPixels(this),
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        imgFlash.startAnimation(animation);
    }

    @Override protected void onResume() {
        super.onResume();

        // Both branches set the same try-for-free texts; only the success message depends on the
        // channel being "pop".
        if ("pop".equals(channel)) {
            tryLabel.setText(getString(R.string.try_for_free));
            goToPay.setText(getString(R.string.try_for_free));
            successTip.setText(getString(R.string.sub_success_channel_pop));
        } else {
            tryLabel.setText(getString(R.string.try_for_free));
            goToPay.setText(getString(R.string.try_for_free));
            successTip.setText(getString(R.string.sub_success));
        }

        // These listeners are set again on each resume; the pay button starts the payment and give
        // up closes the screen.
        alertLayout.findViewById(R.id.goToPay).setOnClickListener(v -> startPayment());
        alertLayout.findViewById(R.id.giveUp).setOnClickListener(v -> finish());
        successLayout.findViewById(R.id.okBtn).setOnClickListener(v -> finish());

        // The analytics event is logged every time the screen resumes, not only on its first
        // showing.
        MobclickAgent.onEvent(this, "subscription_popup_show");
    }

    @OnClick({R.id.closeBtn, R.id.bottomLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn: {
                alertLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.bottomLayout: {
                // isFastClick filters quick repeated taps on top of the debouncing listener
                // installed at binding, so a double tap does not start two payments.
                if (!DisplayUtils.isFastClick()) {
                    MobclickAgent.onEvent(this, "subscription_button_click");
                    startPayment();
                }
            }
        }
    }

    /**
     * Serves the prebuilt fragments from mFragments instead of creating new ones per position.
     */
    private class VipPagerAdapter extends FragmentPagerAdapter {
        public VipPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override public int getCount() {
            return mFragments.size();
        }
    }
}

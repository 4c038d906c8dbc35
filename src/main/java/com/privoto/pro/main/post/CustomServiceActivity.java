/*
 * Lets the user pick a commodity from the app settings, set a quantity, and pay through a centered
 * payment popup. initData reads the target media, channel and tag from the launching intent and,
 * once the settings LiveData emits, fills a horizontal list and prices its first commodity. The
 * click listeners are each given this activity and can reach the package-private fields
 * selectedCommodity, unitPrice and quantity. With PayPal checked, the popup's confirm button opens
 * PayPalWebActivity for request 1009 when the PayPal app is missing, and otherwise calls the
 * repository directly. onActivityResult then limits how often the failure popup appears.
 */
package com.privoto.pro.main.post;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.common.util.DisplayUtils;
import com.syridex.common.net.NetUrl;
import com.syridex.common.net.UrlHelper;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.MyApplication;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.Commodity;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.data.viewmodel.AppSettingViewModel;
import com.privoto.pro.main.PayPalWebActivity;
import com.privoto.pro.main.post.a.CommodityAdapter;
import com.privoto.pro.widget.checkbox.SmoothCheckBox;
import com.infflowshgx.nazablue.R;

import org.apache.commons.lang3.time.DateUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CustomServiceActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView ivBack;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.tv_des)
    TextView tvDes;

    @BindView(R.id.tv_increase)
    TextView tvIncrease;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_not_want)
    TextView tvNotWant;

    @BindView(R.id.btn_purchase)
    LinearLayout btnPurchase;

    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;

    /**
     * Replaced on every settings emission; the adapter is built over this same list.
     */
    private List<Commodity> commodities;

    private AppSettingViewModel settingsViewModel;

    private CommodityAdapter adapter;

    /**
     * Stays null until the settings observer first runs, and the PayPal confirm path dereferences
     * it.
     */
    Commodity selectedCommodity;

    /**
     * Price of selectedCommodity as parsed by parsePrice; the shown total is unitPrice times
     * quantity.
     */
    BigDecimal unitPrice;

    /**
     * Starts at one and reaches both purchase requests through intValue, which drops any
     * fractional part.
     */
    BigDecimal quantity = new BigDecimal("1");

    /**
     * Overwritten in initData by the channel extra, which is null when the launching intent lacks
     * it.
     */
    private String channel = "instagram";

    private PopupWindow paymentPopup;

    /**
     * Overwritten in initData by the selectedTag extra, so it too becomes null when that extra is
     * absent.
     */
    private String selectedTag = "Popular";

    /**
     * Set to downWallet when the wallet download button is tapped.
     */
    private String payFrom = "";

    /**
     * Taken from the media extra and passed unchanged to both PayPal purchase routes.
     */
    private FeedTask.Media media;

    /**
     * Removes every dollar sign and parses the rest, so "$4.99" gives 4.99; null input, an empty
     * remainder or any other non-numeric character throws.
     */
    final BigDecimal parsePrice(String string) {
        return new BigDecimal(string.replace("$", ""));
    }

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views right away.
     */
    private void initData() {
        media = (FeedTask.Media) getIntent().getSerializableExtra("media");
        channel = this.getIntent().getStringExtra("channel");
        selectedTag = this.getIntent().getStringExtra("selectedTag");
        settingsViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
        // Runs on each settings emission, rebuilding the adapter and resetting the selection to
        // the first commodity every time.
        settingsViewModel.getAppSettings().observe(this, appSettings -> {
            commodities = appSettings.commodities;
            adapter = new CommodityAdapter(this, commodities);
            rvItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvItems.setHasFixedSize(true);
            rvItems.setAdapter(adapter);
            // Throws if the settings hold no commodities; otherwise the first one is the default
            // choice.
            selectedCommodity = commodities.get(0);
            unitPrice = parsePrice(selectedCommodity.price);
            // BigDecimal keeps the price's scale: price "$2.50" with quantity 3 gives 2.50 × 3 =
            // 7.50, shown as "$7.50".
            tvTotal.setText("$" + unitPrice.multiply(quantity));
            adapter.setSelectionListener(new CommoditySelectListener(this));
        });
        // Each listener receives this activity so it can act on the shared selection and quantity
        // fields.
        ivBack.setOnClickListener(new FinishClickListener(this));
        tvDes.setOnClickListener(new MinusClickListener(this));
        tvIncrease.setOnClickListener(new PlusClickListener(this));
        tvNotWant.setOnClickListener(new FeedbackClickListener(this));
        btnPurchase.setOnClickListener(new ServiceActionClickListener(this));
    }

    /**
     * Builds a fresh popup on each call, as wide as the real screen and as tall as the value
     * stored under SP_CONTENT_H (default 0). It wires three check boxes as one choice group and
     * shows the popup centered over btnPurchase unless one is already showing.
     */
    final void showPaymentDialog() {
        View paymentView = LayoutInflater.from(this).inflate(R.layout.securte_paymemts, null);
        SmoothCheckBox payPalRadio = paymentView.findViewById(R.id.payPayPalRadio);
        SmoothCheckBox stripeRadio = paymentView.findViewById(R.id.stripeRadio);
        SmoothCheckBox gpRadio = paymentView.findViewById(R.id.gpRadio);
        TextView tvWalletCoins = paymentView.findViewById(R.id.coins);
        TextView money = paymentView.findViewById(R.id.money);
        ImageView iconIv = paymentView.findViewById(R.id.coinIcon);
        FrameLayout walletDownLayout = paymentView.findViewById(R.id.wallet_down_layout);
        stripeRadio.setChecked(true);
        paymentView.findViewById(R.id.viewsLayout).setVisibility(View.GONE);
        paymentView.findViewById(R.id.coinLayout).setVisibility(View.VISIBLE);
        paymentView.findViewById(R.id.gpLayout).setVisibility(View.VISIBLE);
        paymentPopup = new PopupWindow(paymentView,
                DisplayUtils.getRealScreenSize(this)[0],
                (Integer) LoginStateStore.getValue(this, "SP_CONTENT_H", 0),
                true);
        paymentPopup.setOutsideTouchable(true);
        paymentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        paymentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Giving the popup a background drawable lets taps outside it dismiss it on older platform
        // versions.
        paymentPopup.setBackgroundDrawable(new BitmapDrawable());
        paymentView.findViewById(R.id.coinIcon).setVisibility(View.VISIBLE);
        tvWalletCoins.setText(getString(R.string.custom_service));
        tvWalletCoins.setTextSize(DisplayUtils.spToPx(8.0F));
        money.setText(tvTotal.getText().toString());
        iconIv.setImageDrawable(getResources().getDrawable(R.mipmap.follower));
        walletDownLayout.setOnClickListener(v -> walletDownLayout.setVisibility(View.GONE));
        // Hides the overlay, dismisses the popup, then opens the wallet app's store listing.
        walletDownLayout.findViewById(R.id.downBtn).setOnClickListener(v -> {
            walletDownLayout.setVisibility(View.GONE);
            payFrom = "downWallet";
            paymentPopup.dismiss();
            try {
                // Prefers a market URI pinned to an installed store package, checking
                // com.google.market before com.android.vending. With neither installed, it opens
                // the web listing instead.
                if (packageExists("com.google.market", getPackageManager()) || packageExists("com.android.vending", getPackageManager())) {
                    Uri uri = Uri.parse("market://details?id=" + MyApplication.walletPackage);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (packageExists("com.google.market", getPackageManager())) {
                        intent.setPackage("com.google.market");
                    } else {
                        intent.setPackage("com.android.vending");
                    }
                    // Marks the launch to run as a new task.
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
        // Each check box handler checks its own box and clears the other two, so the three behave
        // as a single choice.
        payPalRadio.setOnClickListener(v -> {
            payPalRadio.setChecked(true, true);
            if (stripeRadio.isChecked()) {
                stripeRadio.setChecked(false);
            }
            if (gpRadio.isChecked()) {
                gpRadio.setChecked(false);
            }
        });
        stripeRadio.setOnClickListener(v -> {
            stripeRadio.setChecked(true, true);
            if (payPalRadio.isChecked()) {
                payPalRadio.setChecked(false);
            }
            if (gpRadio.isChecked()) {
                gpRadio.setChecked(false);
            }
        });
        gpRadio.setOnClickListener(v -> {
            gpRadio.setChecked(true, true);
            if (payPalRadio.isChecked()) {
                payPalRadio.setChecked(false);
            }
            if (stripeRadio.isChecked()) {
                stripeRadio.setChecked(false);
            }
        });
        // Tapping a row does the same as tapping its check box.
        paymentView.findViewById(R.id.paypalLayout).setOnClickListener(v -> {
            payPalRadio.setChecked(true, true);
            stripeRadio.setChecked(false);
            gpRadio.setChecked(false);
        });
        paymentView.findViewById(R.id.cardLayout).setVisibility(View.GONE);
        paymentView.findViewById(R.id.cardLayout).setOnClickListener(v -> {
            payPalRadio.setChecked(false);
            stripeRadio.setChecked(true, true);
            gpRadio.setChecked(false);
        });
        paymentView.findViewById(R.id.gpLayout).setVisibility(View.GONE);
        paymentView.findViewById(R.id.gpLayout).setOnClickListener(v -> {
            payPalRadio.setChecked(false);
            stripeRadio.setChecked(false);
            gpRadio.setChecked(true, true);
        });
        // PayPal becomes the final default, replacing the Stripe check made right after inflation.
        payPalRadio.setChecked(true, true);
        stripeRadio.setChecked(false);
        gpRadio.setChecked(false);
        paymentView.findViewById(R.id.back).setOnClickListener(v -> {
            paymentPopup.dismiss();
        });
        // What the confirm button does depends on which box is checked. With PayPal, it branches
        // on whether the PayPal app is installed, and both routes hide the progress layout again
        // before launching.
        paymentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (payPalRadio.isChecked()) {//paypal
                progressBarLayout.setVisibility(View.VISIBLE);
                // Built from UrlHelper.BASE_URL plus v1/paypal/view for a POST; only the web route
                // uses it.
                String url = NetUrl.generateUrl(UrlHelper.BASE_URL + "v1/paypal/view", "post", this);
                if (!packageExists("com.paypal.android.p2pmobile", getPackageManager())) {
                    progressBarLayout.setVisibility(View.GONE);
                    //打开webView
                    BuyViewByCash buyViewByCash = new BuyViewByCash(selectedCommodity.offerId, channel, selectedTag, media, quantity.intValue());
                    Intent intent = new Intent(this, PayPalWebActivity.class);
                    intent.putExtra("url", url);
                    Bundle bundle = new Bundle();
                    // The request is stored in a Bundle under the key buyViewByCash, and that
                    // Bundle goes under the same key, so the receiver must unwrap the Bundle
                    // first.
                    bundle.putSerializable("buyViewByCash", buyViewByCash);
                    intent.putExtra("buyViewByCash", bundle);
                    // Request code 1009 is the one onActivityResult checks.
                    startActivityForResult(intent, 1009);
                } else {
                    progressBarLayout.setVisibility(View.GONE);
                    // BuyCommodityObserver receives the repository result together with this
                    // activity.
                    Repository.getInstacne().buyViewsByCommodity(new BuyCommodityObserver(this), selectedCommodity.offerId, channel, selectedTag, media, quantity.intValue());
                }
            } else if (stripeRadio.isChecked()) {//stripe
                progressBarLayout.setVisibility(View.VISIBLE);
            } else if (gpRadio.isChecked()) {//gp

            }

        });
        // Keeps a second tap on confirm-triggering paths from showing the same popup twice.
        if (!paymentPopup.isShowing()) {
            paymentPopup.showAtLocation(btnPurchase, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Posts ShowFailPopupRunnable to the UI thread, so it can be called from any thread.
     */
    private void onPayFailed() {
        runOnUiThread(new ShowFailPopupRunnable(this));
    }



    /**
     * Returns true when the package manager finds the package and false on NameNotFoundException;
     * any other exception propagates.
     */
    @Override
    public boolean packageExists(String targetPackage, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(targetPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1009 && resultCode == 1011){
            String old = LoginStateStore.getString2(this, "SP_PAY_FAIL", "");
            if (TextUtils.isEmpty(old)){
                // With nothing stored, it behaves as a failure count of zero recorded right now.
                old = String.valueOf(System.currentTimeMillis())+"_0";
            }
            String[] items = old.split("_");
            try {
                // The day comparison is against the last recorded failure, because every counted
                // failure rewrites the timestamp.
                if (!DateUtils.isSameDay(new Date(System.currentTimeMillis()), new Date(Long.valueOf(items[0])))){
                    LoginStateStore.putValue(this, "SP_PAY_FAIL", System.currentTimeMillis() + "_1");
                } else if (Integer.valueOf(items[1]) <3){
                    LoginStateStore.putValue(this, "SP_PAY_FAIL", System.currentTimeMillis() + "_" + (Integer.valueOf(items[1])+1));
                } else {
                    return;
                }
                onPayFailed();
            } catch (Exception e){
                e.printStackTrace();
                onPayFailed();
            }

        }
    }

    /**
     * The order matters: the layout is set before ButterKnife.bind looks up views, and the binding
     * happens before initData uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service);
        ButterKnife.bind(this);
        initData();
    }

}

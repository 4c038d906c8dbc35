/*
 * Shows a checkout page in a WebView and reports the outcome to the caller through an activity
 * result code. onCreate sets up the WebView. It then either posts the order with OkHttp, leaving
 * PayPalWebCallback to load the page, or loads the address itself. backClick is the single exit
 * for the back arrow, the system back key and a failed post. The paymentSuccess flag is the only
 * input to which code it sends.
 */
package com.privoto.pro.main;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.widget.loading.AVLoadingIndicatorView;
import com.google.gson.Gson;
import com.infflowshgx.nazablue.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PayPal checkout in a WebView, used when the PayPal app is not installed. The extra "url" is the
 * signed checkout address. A views order brings its body in the Bundle extra "buyViewByCash" and
 * is posted there first; any other checkout (coins, turntable) opens the address directly.
 * PayPalWebViewClient marks the payment once the success page is reached. Leaving reports 1017
 * (views, extra "buyView") or 1010 (others, with "offer_id") when paid, and 1011 otherwise.
 */
public class PayPalWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.securityImg)
    AppCompatImageView securityImg;

    String url;
    /**
     * Starts false; while it stays false, backClick reports 1011 whatever page the WebView is
     * showing.
     */
    boolean paymentSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are switched on before any load, so the first checkout page
        // already has them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PayPalWebViewClient(this));
        webView.setWebChromeClient(new PayPalWebChromeClient(this));
        // The presence of this Bundle alone picks the path: non-null posts the serialized order to
        // url, null loads url in the WebView with a plain GET.
        Bundle order = getIntent().getBundleExtra("buyViewByCash");
        if (order != null) {
            BuyViewByCash buyViewByCash = (BuyViewByCash) order.getSerializable("buyViewByCash");
            // The order is sent as JSON built by Gson from the BuyViewByCash object; on this path
            // the WebView makes no request of its own.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(buyViewByCash));
            Request request = new Request.Builder().url(url).post(body).build();
            new OkHttpClient().newCall(request).enqueue(new PayPalWebCallback(this));
        } else {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.backImg)
    void backClick() {
        if (paymentSuccess) {
            Intent data = new Intent();
            data.putExtra("offer_id", getIntent().getStringExtra("offer_id"));
            // Example: buyView true gives 1017, while buyView absent or false gives 1010; offer_id
            // is copied through as given, even when it is null.
            setResult(getIntent().getBooleanExtra("buyView", false) ? 1017 : 1010, data);
        } else {
            setResult(1011);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        webView = null;
    }
}

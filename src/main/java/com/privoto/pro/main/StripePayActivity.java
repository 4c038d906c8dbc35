/*
 * Takes a card and confirms a Stripe payment intent whose client secret, id and offer id arrive as
 * intent extras. onCreate configures the SDK for the PAY_ENV metadata and fetches the payment
 * intent in the background. pay builds confirm parameters from the card and hands them to the SDK.
 * The outcome comes back through onActivityResult to StripePaymentResultCallback, and
 * requestPaymentCallback reports offerId and clientSecret through Repository.
 */
package com.privoto.pro.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syridex.common.util.DeviceUtils;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.request.PaymentCBRequest;
import com.infflowshgx.nazablue.R;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class StripePayActivity extends BaseActivity {

  @BindView(R.id.backButton)
  ImageView backButton;
  @BindView(R.id.pageTitle)
  TextView pageTitle;
  @BindView(R.id.titleLayout)
  RelativeLayout titleLayout;
  @BindView(R.id.cardInputWidget)
  CardInputWidget cardInputWidget;
  @BindView(R.id.pay)
  AppCompatButton pay;
  @BindView(R.id.progressBarLayout)
  FrameLayout progressBarLayout;

  int pendingState = 0;
  /**
   * Set from the clientSecret extra in onCreate; the intent fetch, the confirm parameters and the
   * callback request all use it.
   */
  private String clientSecret;
  private PaymentIntent paymentIntent;
  private String paymentId;
  private Stripe stripe;
  String offerId;
  boolean paymentPending = false;
  private final CompositeDisposable disposables = new CompositeDisposable();
  MaterialDialog loader;

  /**
   * Sets the global 3DS2 authentication config before confirming, so any challenge screen the SDK
   * opens uses it. The overlay stays up, and the result arrives later in onActivityResult.
   */
  private void startPaymentConfirmation(ConfirmPaymentIntentParams params) {
    progressBarLayout.setVisibility(View.VISIBLE);
    PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization =
        new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build();
    PaymentAuthConfig.init(
        new PaymentAuthConfig.Builder()
            .set3ds2Config(
                new PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setTimeout(6)
                    .setUiCustomization(uiCustomization)
                    .build())
            .build());
    stripe.confirmPayment(this, params);
  }

  /**
   * Needs offerId and clientSecret from onCreate; StripePayObserver receives the Repository
   * response.
   */
  final void requestPaymentCallback() {
    Repository.getInstacne()
        .paymentCallback(
            new StripePayObserver(this),
            new PaymentCBRequest(DeviceUtils.getMetaData(this, "PAY_ENV"),
                offerId,
                clientSecret));
  }

  /**
   * The retrieve call blocks, so it runs on an io thread. doFinally hides the overlay after
   * success or error. An error is only logged and leaves paymentIntent null.
   */
  private void loadPaymentIntent() {
    progressBarLayout.setVisibility(View.VISIBLE);
    Disposable disposable = Observable.fromCallable((Callable<PaymentIntent>) () -> stripe.retrievePaymentIntentSynchronous(clientSecret))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe((Consumer<Disposable>) disposable1 -> {

        })
        .doFinally(() -> runOnUiThread(() -> progressBarLayout.setVisibility(View.GONE)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<PaymentIntent>) paymentIntent1 -> {
          paymentIntent = paymentIntent1;
        }, (Consumer<Throwable>) throwable -> Log.e("StripePayActivity", throwable.toString()));
    disposables.add(disposable);
  }

  @OnClick(R.id.backButton)
  void backButton() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to the SDK, which checks whether the request code is its own before
    // calling StripePaymentResultCallback.
    stripe.onPaymentResult(requestCode, data, new StripePaymentResultCallback(this));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.stripe_pay_activity);
    ButterKnife.bind(this);
    // Set before anything else, so the caller sees 1012 however the screen closes unless a later
    // setResult replaces it.
    setResult(1012);
    clientSecret = getIntent().getStringExtra("clientSecret");
    paymentId = getIntent().getStringExtra("id");
    offerId = getIntent().getStringExtra("offerId");
    // Only the exact value sandbox selects the test key. Any other value, or none, selects the
    // live key, which the Stripe client below reads back.
    PaymentConfiguration.init(this,
        "sandbox".equals(DeviceUtils.getMetaData(this, "PAY_ENV")) ?
            "pk_test_YOUR_PUBLISHABLE_KEY" : "pk_live_YOUR_PUBLISHABLE_KEY");
    // Configure the SDK with your Stripe publishable key so it can make requests to Stripe
    stripe = new Stripe(
        this,
        PaymentConfiguration.getInstance(this).getPublishableKey()
    );
    loadPaymentIntent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (paymentPending) {

    }
  }

  @OnClick(R.id.pay)
  public void pay() {
    // A null card means the widget has no complete card, so the tap does nothing. Otherwise the
    // card becomes a new payment method, confirmed with the client secret and the return URL.
    if (cardInputWidget.getCard() != null) {
      ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams
          .createWithPaymentMethodCreateParams(PaymentMethodCreateParams
                  .create(cardInputWidget.getCard().
                      toPaymentMethodParamsCard(), null),
              clientSecret,
              "stripe://payment_intent_return");
      startPaymentConfirmation(params);
    }
  }
}

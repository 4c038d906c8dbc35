/*
 * Connects a LotteryActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it into the matching activity field, and attaches debounced click listeners to the
 * buy, free-turntable and back views, which call back into the activity. Those three views are
 * also kept here so that unbind can detach their listeners. unbind may run only once, and after it
 * the activity's view fields are null.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.privoto.pro.widget.LotteryView;
import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

public class LotteryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private LotteryActivity target;

  /**
   * These three views keep the click listeners set in the constructor so unbind can clear them;
   * the back view has no activity field, so this is its only reference here.
   */
  private View buyTurntableView;

  private View freeTurntableView;

  private View backView;

  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same found view is cast,
    // stored and given its listener.
    View view;
    // If the id is missing from source or the view has another class, the lookup throws an
    // exception that quotes the description string.
    target.lotteryView = Utils.findRequiredViewAsType(source, R.id.lottery, "field 'lotteryView'", LotteryView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", NumberAnimTextView.class);
    target.tvIapMessage = Utils.findRequiredViewAsType(source, R.id.tv_iap_message, "field 'tvIapMessage'", TextView.class);
    target.tvBuyOffer = Utils.findRequiredViewAsType(source, R.id.tv_buy_offer, "field 'tvBuyOffer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_turntable, "field 'btnBuyTurntable' and method 'buyTurntable'");
    target.btnBuyTurntable = Utils.castView(view, R.id.btn_buy_turntable, "field 'btnBuyTurntable'", LinearLayout.class);
    buyTurntableView = view;
    view.setOnClickListener(new BuyTurntableClickListener(this, target));
    target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
    target.btnGoTurntable = Utils.findRequiredViewAsType(source, R.id.btn_go_turntable, "field 'btnGoTurntable'", LinearLayout.class);
    target.tvGoHead = Utils.findRequiredViewAsType(source, R.id.tv_go_head, "field 'tvGoHead'", TextView.class);
    target.tvGoBottom = Utils.findRequiredViewAsType(source, R.id.tv_go_bottom, "field 'tvGoBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_free_turntable, "field 'btnFreeTurnTable' and method 'btnFreeTurnTable'");
    target.btnFreeTurnTable = Utils.castView(view, R.id.btn_free_turntable, "field 'btnFreeTurnTable'", LinearLayout.class);
    freeTurntableView = view;
    view.setOnClickListener(new LotteryFreeTurntableClickListener(this, target));
    target.ivNavGold = Utils.findRequiredViewAsType(source, R.id.nav_gold, "field 'ivNavGold'", ImageView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
    target.coinAnimationView = Utils.findRequiredViewAsType(source, R.id.coin_animation, "field 'coinAnimationView'", LottieAnimationView.class);
    target.tvAddedCoin = Utils.findRequiredViewAsType(source, R.id.tv_added_coin, "field 'tvAddedCoin'", TextView.class);
    // The back view is looked up only to attach a listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new LotteryBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of
    // touching the activity again.
    this.target = null;

    target.lotteryView = null;
    target.tvCoinCount = null;
    target.tvIapMessage = null;
    target.tvBuyOffer = null;
    target.btnBuyTurntable = null;
    target.nativeAdLayout = null;
    target.btnGoTurntable = null;
    target.tvGoHead = null;
    target.tvGoBottom = null;
    target.btnFreeTurnTable = null;
    target.ivNavGold = null;
    target.progressBarLayout = null;
    target.coinAnimationView = null;
    target.tvAddedCoin = null;

    // Removing the listeners drops the references the views would otherwise keep to this binding
    // and the activity.
    buyTurntableView.setOnClickListener(null);
    buyTurntableView = null;
    freeTurntableView.setOnClickListener(null);
    freeTurntableView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

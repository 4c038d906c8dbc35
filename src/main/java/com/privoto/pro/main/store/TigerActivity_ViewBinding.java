/*
 * Wires TigerActivity's layout to the activity. The constructor looks up each required view in the
 * source hierarchy, assigns it to the matching activity field, and attaches one debounced listener
 * per clickable view, keeping that view in a private field. unbind() later nulls every activity
 * field and detaches each stored listener, so construction must come first and unbind may run only
 * once. Butter Knife's required lookups throw when a view is missing or has the wrong type, so the
 * layout must contain every id used here.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.privoto.pro.widget.TigerLineView;
import com.infflowshgx.nazablue.R;

/**
 * Binds TigerActivity's views and click handlers to a source view; unbind() undoes this once. The
 * start button goes to startBtn(), every other clickable view to onViewClicked().
 */
public class TigerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null as the first step of unbind(); a null here means the bindings were already
   * released.
   */
  private TigerActivity target;

  /**
   * This and the following View fields hold the raw clickable views only so unbind() can remove
   * their listeners; the activity's own fields are nulled separately.
   */
  private View startBtnView;

  private View lineLView;

  private View lineRView;

  private View numLView;

  private View numRView;

  private View maxNumView;

  private View autoView;

  private View auto1View;

  private View auto2View;

  private View auto3View;

  private View auto4View;

  private View auto5View;

  private View faqView;

  private View backView;

  private View coinWrapperView;

  /**
   * Writes straight into the target's fields, so those fields must be visible from this package
   * and not private in TigerActivity.
   */
  public TigerActivity_ViewBinding(final TigerActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view, so each stored field is copied from
    // it before the next lookup overwrites it.
    View view;
    // The text argument only feeds the exception message when the id is absent or the cast fails;
    // it has no other effect.
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'startBtn'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", AppCompatButton.class);
    startBtnView = view;
    // Every listener is a fresh instance holding this binding and the activity, so no listener is
    // shared between two views.
    view.setOnClickListener(new TigerStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lineL, "field 'lineL' and method 'onViewClicked'");
    target.lineL = Utils.castView(view, R.id.lineL, "field 'lineL'", AppCompatButton.class);
    lineLView = view;
    // lineL is paired with TigerLineDownClickListener and lineR below with
    // TigerLineUpClickListener; both forward to the same onViewClicked, so the left and right
    // meaning lives in the activity.
    view.setOnClickListener(new TigerLineDownClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lineR, "field 'lineR' and method 'onViewClicked'");
    target.lineR = Utils.castView(view, R.id.lineR, "field 'lineR'", AppCompatButton.class);
    lineRView = view;
    view.setOnClickListener(new TigerLineUpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.numL, "field 'numL' and method 'onViewClicked'");
    target.numL = Utils.castView(view, R.id.numL, "field 'numL'", AppCompatButton.class);
    numLView = view;
    // numL, numR and maxNum follow the same pattern with the bet-named listeners, all of which
    // forward only the tapped view.
    view.setOnClickListener(new TigerBetDownClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.numR, "field 'numR' and method 'onViewClicked'");
    target.numR = Utils.castView(view, R.id.numR, "field 'numR'", AppCompatButton.class);
    numRView = view;
    view.setOnClickListener(new TigerBetUpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.maxNum, "field 'maxNum' and method 'onViewClicked'");
    target.maxNum = Utils.castView(view, R.id.maxNum, "field 'maxNum'", AppCompatButton.class);
    maxNumView = view;
    view.setOnClickListener(new TigerMaxBetClickListener(this, target));
    // Display-only views get no listener and no stored View, so unbind() only nulls their activity
    // fields.
    target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.coinNum, "field 'coinNumTv'", TextView.class);
    target.lineNumTv = Utils.findRequiredViewAsType(source, R.id.lineNum, "field 'lineNumTv'", TextView.class);
    target.totalCoinNum = Utils.findRequiredViewAsType(source, R.id.totalCoinNum, "field 'totalCoinNum'", TextView.class);
    target.winCoinNum = Utils.findRequiredViewAsType(source, R.id.winCoinNum, "field 'winCoinNum'", TextView.class);
    target.userCoinNumTotal = Utils.findRequiredViewAsType(source, R.id.userCoinNumTotal, "field 'userCoinNumTotal'", TextView.class);
    target.tLayout = Utils.findRequiredViewAsType(source, R.id.tLayout, "field 'tLayout'", RelativeLayout.class);
    // The five reels come from ids c1 through c5, not from ids named after the fields.
    target.reel1 = Utils.findRequiredViewAsType(source, R.id.c1, "field 'reel1'", RecyclerView.class);
    target.reel2 = Utils.findRequiredViewAsType(source, R.id.c2, "field 'reel2'", RecyclerView.class);
    target.reel3 = Utils.findRequiredViewAsType(source, R.id.c3, "field 'reel3'", RecyclerView.class);
    target.reel4 = Utils.findRequiredViewAsType(source, R.id.c4, "field 'reel4'", RecyclerView.class);
    target.reel5 = Utils.findRequiredViewAsType(source, R.id.c5, "field 'reel5'", RecyclerView.class);
    target.freeTimesTv = Utils.findRequiredViewAsType(source, R.id.freeTimes, "field 'freeTimesTv'", TextView.class);
    // The auto button and its five entries are all wired; auto1 to auto5 get listeners named 200,
    // 100, 50, 25 and 10 in that order, yet each just forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.auto, "field 'auto' and method 'onViewClicked'");
    target.auto = Utils.castView(view, R.id.auto, "field 'auto'", AppCompatButton.class);
    autoView = view;
    view.setOnClickListener(new TigerAutoMenuClickListener(this, target));
    // The entries are cast to TextView, not AppCompatButton, to match the auto1Tv to auto5Tv
    // fields.
    view = Utils.findRequiredView(source, R.id.auto1, "field 'auto1Tv' and method 'onViewClicked'");
    target.auto1Tv = Utils.castView(view, R.id.auto1, "field 'auto1Tv'", TextView.class);
    auto1View = view;
    view.setOnClickListener(new TigerAuto200ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.auto2, "field 'auto2Tv' and method 'onViewClicked'");
    target.auto2Tv = Utils.castView(view, R.id.auto2, "field 'auto2Tv'", TextView.class);
    auto2View = view;
    view.setOnClickListener(new TigerAuto100ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.auto3, "field 'auto3Tv' and method 'onViewClicked'");
    target.auto3Tv = Utils.castView(view, R.id.auto3, "field 'auto3Tv'", TextView.class);
    auto3View = view;
    view.setOnClickListener(new TigerAuto50ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.auto4, "field 'auto4Tv' and method 'onViewClicked'");
    target.auto4Tv = Utils.castView(view, R.id.auto4, "field 'auto4Tv'", TextView.class);
    auto4View = view;
    view.setOnClickListener(new TigerAuto25ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.auto5, "field 'auto5Tv' and method 'onViewClicked'");
    target.auto5Tv = Utils.castView(view, R.id.auto5, "field 'auto5Tv'", TextView.class);
    auto5View = view;
    view.setOnClickListener(new TigerAuto10ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.faq, "field 'faq' and method 'onViewClicked'");
    target.faq = Utils.castView(view, R.id.faq, "field 'faq'", AppCompatButton.class);
    faqView = view;
    view.setOnClickListener(new TigerFaqClickListener(this, target));
    target.autoTimesLayout = Utils.findRequiredViewAsType(source, R.id.autoTimesLayout, "field 'autoTimesLayout'", LinearLayout.class);
    target.tigerLineView = Utils.findRequiredViewAsType(source, R.id.tigerLineView, "field 'tigerLineView'", TigerLineView.class);
    target.coinAnimation = Utils.findRequiredViewAsType(source, R.id.coin_animation, "field 'coinAnimation'", LottieAnimationView.class);
    target.tvAddedCoin = Utils.findRequiredViewAsType(source, R.id.tv_added_coin, "field 'tvAddedCoin'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Back and the coin counter are wired only to onViewClicked, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new TigerBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.coin_wrapper, "method 'onViewClicked'");
    coinWrapperView = view;
    // coin_wrapper reaches onViewClicked through TigerAddCoinsClickListener, the same way as the
    // back view.
    view.setOnClickListener(new TigerAddCoinsClickListener(this, target));
  }

  /**
   * Call at most once, after construction. Afterwards every bound activity field is null, so code
   * running later must not touch them.
   */
  @Override
  public void unbind() {
    TigerActivity target = this.target;
    // A second call throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call hits the check above.
    this.target = null;

    // Every field set in the constructor is reset here; a view added to the constructor needs a
    // matching line in this block.
    target.startBtn = null;
    target.lineL = null;
    target.lineR = null;
    target.numL = null;
    target.numR = null;
    target.maxNum = null;
    target.coinNumTv = null;
    target.lineNumTv = null;
    target.totalCoinNum = null;
    target.winCoinNum = null;
    target.userCoinNumTotal = null;
    target.tLayout = null;
    target.reel1 = null;
    target.reel2 = null;
    target.reel3 = null;
    target.reel4 = null;
    target.reel5 = null;
    target.freeTimesTv = null;
    target.auto = null;
    target.auto1Tv = null;
    target.auto2Tv = null;
    target.auto3Tv = null;
    target.auto4Tv = null;
    target.auto5Tv = null;
    target.faq = null;
    target.autoTimesLayout = null;
    target.tigerLineView = null;
    target.coinAnimation = null;
    target.tvAddedCoin = null;
    target.progressBar = null;

    // Detaching each listener breaks the chain from view to listener to activity, since every
    // listener holds the activity; the stored views are then dropped.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    lineLView.setOnClickListener(null);
    lineLView = null;
    lineRView.setOnClickListener(null);
    lineRView = null;
    numLView.setOnClickListener(null);
    numLView = null;
    numRView.setOnClickListener(null);
    numRView = null;
    maxNumView.setOnClickListener(null);
    maxNumView = null;
    autoView.setOnClickListener(null);
    autoView = null;
    auto1View.setOnClickListener(null);
    auto1View = null;
    auto2View.setOnClickListener(null);
    auto2View = null;
    auto3View.setOnClickListener(null);
    auto3View = null;
    auto4View.setOnClickListener(null);
    auto4View = null;
    auto5View.setOnClickListener(null);
    auto5View = null;
    faqView.setOnClickListener(null);
    faqView = null;
    backView.setOnClickListener(null);
    backView = null;
    coinWrapperView.setOnClickListener(null);
    coinWrapperView = null;
  }
}

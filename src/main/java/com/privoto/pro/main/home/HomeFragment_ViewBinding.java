/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field, and attaches debounced click listeners that call
 * the fragment's handler methods. Views with click handlers are also kept in this object's own
 * fields so unbind() can detach their listeners later. Construction must happen before the
 * fragment reads any of these fields, and unbind() may run only once; after it, every bound field
 * on the fragment is null.
 */
package com.privoto.pro.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.privoto.pro.widget.ChildViewPager;
import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * The view fields keep each clickable view so unbind() can remove its listener later.
   */
  private View alertTitleView;

  private View alertBtnView;

  private View accountAddView;

  private View helpView;

  private View plusView;

  private View questionView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: the view is looked up
    // once, cast, stored, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type; the quoted text only names the field in that error message.
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", ChildViewPager.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'homeTab'", SlidingTabLayout.class);
    // This id comes from the Stripe library's R class rather than the app's own R, so the layout's
    // alertTitle view must carry that id.
    view = Utils.findRequiredView(source, com.stripe.android.R.id.alertTitle, "field 'alertTitle' and method 'newerViewClick'");
    target.alertTitle = Utils.castView(view, com.stripe.android.R.id.alertTitle, "field 'alertTitle'", TextView.class);
    alertTitleView = view;
    // DebouncingOnClickListener drops clicks until the re-enable posted after an accepted click
    // has run, so a quick double tap calls newerViewClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newerViewClick();
      }
    });
    target.alertContent = Utils.findRequiredViewAsType(source, R.id.alertContent, "field 'alertContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alertBtn, "field 'alertBtn' and method 'alertClick'");
    target.alertBtn = Utils.castView(view, R.id.alertBtn, "field 'alertBtn'", ImageView.class);
    alertBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountAdd, "field 'accountAdd' and method 'toLogin'");
    target.accountAdd = Utils.castView(view, R.id.accountAdd, "field 'accountAdd'", ImageView.class);
    accountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIconLayout, "field 'userIconLayout'", LinearLayout.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", NumberAnimTextView.class);
    target.homeAdLayout = Utils.findRequiredViewAsType(source, R.id.homeAdLayout, "field 'homeAdLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.coinAnimationView = Utils.findRequiredViewAsType(source, R.id.coin_animation, "field 'coinAnimationView'", LottieAnimationView.class);
    target.tvAddedCoin = Utils.findRequiredViewAsType(source, R.id.tv_added_coin, "field 'tvAddedCoin'", TextView.class);
    target.ivNavGold = Utils.findRequiredViewAsType(source, R.id.nav_gold, "field 'ivNavGold'", ImageView.class);
    target.llCoinWrapper = Utils.findRequiredViewAsType(source, R.id.coin_wrapper, "field 'llCoinWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'helpPop'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", FrameLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpPop();
      }
    });
    // plus and question are bound for clicks only: the fragment gets no field for them, so
    // plusView and questionView are the only references kept here.
    view = Utils.findRequiredView(source, R.id.plus, "method 'toTagChoose'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTagChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'toFAQ'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFAQ();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from keeping the destroyed views alive.
    target.homeViewPager = null;
    target.homeTab = null;
    target.alertTitle = null;
    target.alertContent = null;
    target.alertBtn = null;
    target.accountAdd = null;
    target.userIconLayout = null;
    target.tvCoinCount = null;
    target.homeAdLayout = null;
    target.progressBar = null;
    target.coinAnimationView = null;
    target.tvAddedCoin = null;
    target.ivNavGold = null;
    target.llCoinWrapper = null;
    target.help = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures the
    // fragment as target.
    alertTitleView.setOnClickListener(null);
    alertTitleView = null;
    alertBtnView.setOnClickListener(null);
    alertBtnView = null;
    accountAddView.setOnClickListener(null);
    accountAddView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}

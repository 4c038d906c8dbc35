/*
 * Binds StoreFragment's views from an inflated layout and wires the add-account click to toLogin
 * through LoginClickListener. unbind nulls the same fields and detaches that listener. Every
 * lookup is required, so a missing id or a wrong view type throws while binding.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private StoreFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View accountAddView;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", NumberAnimTextView.class);
    target.userIconLayout = Utils.findRequiredViewAsType(source, R.id.userIconLayout, "field 'userIconLayout'", LinearLayout.class);
    View view;
    // Looked up once for both the field and the click handler; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.accountAdd, "field 'accountAdd' and method 'toLogin'");
    target.accountAdd = Utils.castView(view, R.id.accountAdd, "field 'accountAdd'", ImageView.class);
    accountAddView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    target.coinAnimation = Utils.findRequiredViewAsType(source, R.id.coin_animation, "field 'coinAnimation'", LottieAnimationView.class);
    target.tvAddedCoin = Utils.findRequiredViewAsType(source, R.id.tv_added_coin, "field 'tvAddedCoin'", TextView.class);
    target.ivNavGold = Utils.findRequiredViewAsType(source, R.id.nav_gold, "field 'ivNavGold'", ImageView.class);
    target.llCoinWrapper = Utils.findRequiredViewAsType(source, R.id.coin_wrapper, "field 'llCoinWrapper'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinCount = null;
    target.userIconLayout = null;
    target.accountAdd = null;
    target.coinAnimation = null;
    target.tvAddedCoin = null;
    target.ivNavGold = null;
    target.llCoinWrapper = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaches the listener so the view no longer references this binding or the fragment.
    accountAddView.setOnClickListener(null);
    accountAddView = null;
  }
}

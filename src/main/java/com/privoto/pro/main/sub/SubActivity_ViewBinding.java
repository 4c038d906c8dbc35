/*
 * Binds SubActivity's fourteen views by id and routes clicks on the close button and the bottom
 * bar to onViewClicked; unbind nulls every field and detaches those two click listeners. The two
 * clickable views are also kept in fields of their own so unbind can still reach them after the
 * target's fields are cleared.
 */
package com.privoto.pro.main.sub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;
import com.rd.PageIndicatorView;

public class SubActivity_ViewBinding implements Unbinder {
  private SubActivity target;

  private View closeBtnView;
  private View bottomLayoutView;

  public SubActivity_ViewBinding(SubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView throws
    // if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first,
    // then routes the tap to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFlash = Utils.findRequiredViewAsType(source, R.id.imgFlash, "field 'imgFlash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClicked'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", FrameLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", FrameLayout.class);
    target.alertLayout = Utils.findRequiredViewAsType(source, R.id.alertLayout, "field 'alertLayout'", FrameLayout.class);
    target.vipTipsSw = Utils.findRequiredViewAsType(source, R.id.vipTips, "field 'vipTipsSw'", TextSwitcher.class);
    // bgLayout is kept as a plain View, so no cast is needed.
    target.bgLayout = Utils.findRequiredView(source, R.id.bgLayout, "field 'bgLayout'");
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", FrameLayout.class);
    target.walletDownLayout = Utils.findRequiredViewAsType(source, R.id.wallet_down_layout, "field 'walletDownLayout'", FrameLayout.class);
    target.vipViewPager = Utils.findRequiredViewAsType(source, R.id.vipVp, "field 'vipViewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.tryLabel = Utils.findRequiredViewAsType(source, R.id.tryLabel, "field 'tryLabel'", TextView.class);
    target.goToPay = Utils.findRequiredViewAsType(source, R.id.goToPay, "field 'goToPay'", AppCompatButton.class);
    target.successTip = Utils.findRequiredViewAsType(source, R.id.successTip, "field 'successTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SubActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.imgFlash = null;
    target.bottomLayout = null;
    target.mainLayout = null;
    target.alertLayout = null;
    target.vipTipsSw = null;
    target.bgLayout = null;
    target.successLayout = null;
    target.walletDownLayout = null;
    target.vipViewPager = null;
    target.pageIndicatorView = null;
    target.tryLabel = null;
    target.goToPay = null;
    target.successTip = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity, so the views no longer call into it.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}

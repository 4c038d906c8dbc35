/*
 * Binds LeaderBoardActivity's views. The constructor looks up the tab strip and the pager by id
 * and stores them in the activity's fields. It also hooks the faq and back views to debounced
 * click handlers that call faqClick and backClick. unbind nulls those fields, detaches both
 * listeners and clears the target, so a second unbind throws IllegalStateException.
 */
package com.privoto.pro.main.store;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.infflowshgx.nazablue.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  private View viewFaq;

  private View viewBackIv;

  public LeaderBoardActivity_ViewBinding(final LeaderBoardActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The two views are kept in fields only so unbind can remove their listeners later.
    // findRequiredView throws if either id is missing from source.
    view = Utils.findRequiredView(source, R.id.faq, "method 'faqClick'");
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.faqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIv, "method 'backClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    viewFaq.setOnClickListener(null);
    viewFaq = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}

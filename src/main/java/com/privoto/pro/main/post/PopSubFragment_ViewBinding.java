/*
 * Binds PopSubFragment's pager and page indicator from its layout and clears them on unbind. A
 * missing or differently typed view fails during binding, and a second unbind throws.
 */
package com.privoto.pro.main.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoto.pro.widget.TouchEventViewPager;
import com.infflowshgx.nazablue.R;
import com.rd.PageIndicatorView;

public class PopSubFragment_ViewBinding implements Unbinder {
  private PopSubFragment target;

  public PopSubFragment_ViewBinding(PopSubFragment target, View source) {
    this.target = target;

    target.popViewPager = Utils.findRequiredViewAsType(source, R.id.popViewPager, "field 'popViewPager'", TouchEventViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    PopSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the fragment's hold on the destroyed views.
    target.popViewPager = null;
    target.pageIndicatorView = null;
  }
}

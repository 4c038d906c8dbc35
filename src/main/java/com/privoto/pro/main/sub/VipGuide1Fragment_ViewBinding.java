/*
 * ButterKnife binding for VipGuide1Fragment. The constructor looks up each required view by id in
 * the inflated layout and assigns it to the matching fragment field. findRequiredViewAsType throws
 * with the quoted field name if a view is missing or has the wrong type. unbind clears the target
 * and every field.
 */
package com.privoto.pro.main.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class VipGuide1Fragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private VipGuide1Fragment target;

  public VipGuide1Fragment_ViewBinding(VipGuide1Fragment target, View source) {
    this.target = target;

    target.iconVipCrown = Utils.findRequiredViewAsType(source, R.id.iconVipCrown, "field 'iconVipCrown'", ImageView.class);
    target.imgVipLight1 = Utils.findRequiredViewAsType(source, R.id.imgVipLight1, "field 'imgVipLight1'", ImageView.class);
    target.imgVipLight2 = Utils.findRequiredViewAsType(source, R.id.imgVipLight2, "field 'imgVipLight2'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.vipLabel = Utils.findRequiredViewAsType(source, R.id.vipLabel, "field 'vipLabel'", TextView.class);
    target.changePopLayout = Utils.findRequiredViewAsType(source, R.id.changePopLayout, "field 'changePopLayout'", LinearLayout.class);
    target.changeLayout = Utils.findRequiredViewAsType(source, R.id.changeLayout, "field 'changeLayout'", LinearLayout.class);
    target.vipLine1 = Utils.findRequiredViewAsType(source, R.id.vipLine1, "field 'vipLine1'", TextView.class);
  }

  @Override
  public void unbind() {
    VipGuide1Fragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so any use of
    // them before binding again fails with a NullPointerException.
    target.iconVipCrown = null;
    target.imgVipLight1 = null;
    target.imgVipLight2 = null;
    target.userIcon = null;
    target.line2 = null;
    target.vipLabel = null;
    target.changePopLayout = null;
    target.changeLayout = null;
    target.vipLine1 = null;
  }
}

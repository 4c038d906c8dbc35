/*
 * ButterKnife binding for VipGuide2Fragment. The constructor assigns vipContentStr and adPic from
 * the view by id and throws if either is missing or has the wrong type. unbind drops the target
 * and then nulls both fields.
 */
package com.privoto.pro.main.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class VipGuide2Fragment_ViewBinding implements Unbinder {
  private VipGuide2Fragment target;

  public VipGuide2Fragment_ViewBinding(VipGuide2Fragment target, View source) {
    this.target = target;

    target.vipContentStr = Utils.findRequiredViewAsType(source, R.id.vipContentStr, "field 'vipContentStr'", TextView.class);
    target.adPic = Utils.findRequiredViewAsType(source, R.id.adPic, "field 'adPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipGuide2Fragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipContentStr = null;
    target.adPic = null;
  }
}

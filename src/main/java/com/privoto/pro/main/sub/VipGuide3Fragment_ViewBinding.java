/*
 * ButterKnife binding for VipGuide3Fragment. The constructor fills vipContentStr and adPic by id
 * and fails with an exception if either view is absent or of another type. unbind clears the
 * target and both fields.
 */
package com.privoto.pro.main.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class VipGuide3Fragment_ViewBinding implements Unbinder {
  private VipGuide3Fragment target;

  public VipGuide3Fragment_ViewBinding(VipGuide3Fragment target, View source) {
    this.target = target;

    target.vipContentStr = Utils.findRequiredViewAsType(source, R.id.vipContentStr, "field 'vipContentStr'", TextView.class);
    target.adPic = Utils.findRequiredViewAsType(source, R.id.adPic, "field 'adPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipGuide3Fragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipContentStr = null;
    target.adPic = null;
  }
}

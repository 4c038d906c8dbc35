/*
 * ButterKnife binding for VipGuide5Fragment. The constructor assigns vipContentStr and adPic by
 * id, throwing if either view is missing or of the wrong type. unbind clears the target and then
 * both fields.
 */
package com.privoto.pro.main.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class VipGuide5Fragment_ViewBinding implements Unbinder {
  private VipGuide5Fragment target;

  public VipGuide5Fragment_ViewBinding(VipGuide5Fragment target, View source) {
    this.target = target;

    target.vipContentStr = Utils.findRequiredViewAsType(source, R.id.vipContentStr, "field 'vipContentStr'", TextView.class);
    target.adPic = Utils.findRequiredViewAsType(source, R.id.adPic, "field 'adPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipGuide5Fragment target = this.target;
    // unbind can run only once; after target is nulled, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipContentStr = null;
    target.adPic = null;
  }
}

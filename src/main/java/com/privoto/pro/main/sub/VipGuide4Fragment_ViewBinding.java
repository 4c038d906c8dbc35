/*
 * ButterKnife binding for VipGuide4Fragment. The constructor looks up vipContentStr and adPic by
 * id and throws if either is missing or mistyped. unbind drops the target reference and nulls both
 * fields.
 */
package com.privoto.pro.main.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class VipGuide4Fragment_ViewBinding implements Unbinder {
  private VipGuide4Fragment target;

  public VipGuide4Fragment_ViewBinding(VipGuide4Fragment target, View source) {
    this.target = target;

    target.vipContentStr = Utils.findRequiredViewAsType(source, R.id.vipContentStr, "field 'vipContentStr'", TextView.class);
    target.adPic = Utils.findRequiredViewAsType(source, R.id.adPic, "field 'adPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipGuide4Fragment target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipContentStr = null;
    target.adPic = null;
  }
}

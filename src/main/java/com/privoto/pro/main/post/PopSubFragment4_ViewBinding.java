/*
 * Connects PopSubFragment4's annotated fields to views in its inflated layout and releases them
 * later. The constructor looks up each id under source and casts it. unbind clears the fields and
 * works only once per binding.
 */
package com.privoto.pro.main.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class PopSubFragment4_ViewBinding implements Unbinder {
  private PopSubFragment4 target;

  public PopSubFragment4_ViewBinding(PopSubFragment4 target, View source) {
    this.target = target;

    // When the id is not found or the view has another type, this throws with the quoted field
    // name, so layout and field changes must stay in step.
    target.superImg = Utils.findRequiredViewAsType(source, R.id.superImg, "field 'superImg'", ImageView.class);
    target.fIcon = Utils.findRequiredViewAsType(source, R.id.f_icon, "field 'fIcon'", ImageView.class);
    // Ids must match the @BindView annotations on the fields.
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.buyTip = Utils.findRequiredViewAsType(source, R.id.buyTip, "field 'buyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PopSubFragment4 target = this.target;
    // Because target is cleared on the first call, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to the destroyed view hierarchy.
    target.superImg = null;
    target.fIcon = null;
    target.center = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.buyTip = null;
  }
}

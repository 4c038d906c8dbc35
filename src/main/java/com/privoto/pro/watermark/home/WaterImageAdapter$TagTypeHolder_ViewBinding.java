/*
 * Binds the two view fields of a tag-strip row holder. The constructor finds the icon and the
 * clickable wrapper inside the row view, and unbind releases them. The holder binds itself in its
 * own constructor, so both fields are set before onBindViewHolder runs, and unbinding twice
 * throws.
 */
package com.privoto.pro.watermark.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class WaterImageAdapter$TagTypeHolder_ViewBinding implements Unbinder {
  private WaterImageAdapter.TagTypeHolder target;

  public WaterImageAdapter$TagTypeHolder_ViewBinding(WaterImageAdapter.TagTypeHolder target,
      View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    target.rlItemWrapper = Utils.findRequiredViewAsType(source, R.id.item_wrapper, "field 'rlItemWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaterImageAdapter.TagTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.rlItemWrapper = null;
  }
}

/*
 * Attaches the single tigerPic view of a TigerAdapter.TigerViewHolder, found by id under source,
 * and clears it when unbind runs; a second unbind throws because the holder reference is already
 * null.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class TigerAdapter$TigerViewHolder_ViewBinding implements Unbinder {
  private TigerAdapter.TigerViewHolder target;

  public TigerAdapter$TigerViewHolder_ViewBinding(TigerAdapter.TigerViewHolder target,
      View source) {
    this.target = target;

    target.tigerPic = Utils.findRequiredViewAsType(source, R.id.tigerPic, "field 'tigerPic'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TigerAdapter.TigerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tigerPic = null;
  }
}

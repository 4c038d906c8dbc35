/*
 * Binds CustomServiceActivity's nine view fields to their views by id and clears them again. The
 * constructor looks up each required view under source and casts it to the field's type. unbind
 * nulls its own target reference before nulling every field, so calling it a second time throws
 * IllegalStateException.
 */
package com.privoto.pro.main.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class CustomServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CustomServiceActivity target;

  public CustomServiceActivity_ViewBinding(CustomServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the inflated layout or the view has
    // a different class. The quoted field name goes into that failure's message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'ivBack'", ImageView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNotWant = Utils.findRequiredViewAsType(source, R.id.tv_not_want, "field 'tvNotWant'", TextView.class);
    target.btnPurchase = Utils.findRequiredViewAsType(source, R.id.btn_purchase, "field 'btnPurchase'", LinearLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvItems = null;
    target.tvDes = null;
    target.tvIncrease = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.tvNotWant = null;
    target.btnPurchase = null;
    target.progressBarLayout = null;
  }
}

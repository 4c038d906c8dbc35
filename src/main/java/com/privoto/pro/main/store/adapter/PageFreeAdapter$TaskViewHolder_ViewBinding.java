/*
 * Fills the view fields of a PageFreeAdapter.TaskViewHolder from an inflated task row, and clears
 * them again. The constructor looks up each of the nine views by id under source and casts it to
 * the field's type. unbind then nulls every field and drops the holder reference, so the two run
 * once per holder, in that order.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class PageFreeAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private PageFreeAdapter.TaskViewHolder target;

  public PageFreeAdapter$TaskViewHolder_ViewBinding(PageFreeAdapter.TaskViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing under source or the view has a different
    // type; the quoted field name goes into that failure message.
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemTask = Utils.findRequiredViewAsType(source, R.id.item_task, "field 'itemTask'", ConstraintLayout.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvMaximum = Utils.findRequiredViewAsType(source, R.id.tv_maximum, "field 'tvMaximum'", TextView.class);
    target.coinWrapper = Utils.findRequiredViewAsType(source, R.id.coin_wrapper, "field 'coinWrapper'", ConstraintLayout.class);
    target.tvCheckedDay = Utils.findRequiredViewAsType(source, R.id.tv_checked_day, "field 'tvCheckedDay'", TextView.class);
    target.ivRateUs = Utils.findRequiredViewAsType(source, R.id.iv_rateus, "field 'ivRateUs'", ImageView.class);
  }

  @Override
  public void unbind() {
    PageFreeAdapter.TaskViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinCount = null;
    target.ivTask = null;
    target.tvTitle = null;
    target.itemTask = null;
    target.ivCoin = null;
    target.tvMaximum = null;
    target.coinWrapper = null;
    target.tvCheckedDay = null;
    target.ivRateUs = null;
  }
}

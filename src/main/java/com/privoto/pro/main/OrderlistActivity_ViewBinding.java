/*
 * Wires the views of an OrderlistActivity layout into the activity's fields and click handlers,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches debounced listeners to the whatsapp and back views. unbind clears the
 * fields and detaches those listeners so the views no longer reach the activity.
 */
package com.privoto.pro.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.infflowshgx.nazablue.R;

public class OrderlistActivity_ViewBinding implements Unbinder {
  private OrderlistActivity target;

  private View whatsappView;

  private View backView;

  public OrderlistActivity_ViewBinding(final OrderlistActivity target, View source) {
    this.target = target;

    View view;
    // The whatsapp view is both a field and a click target, so it is found once, cast for the
    // field, and kept in whatsappView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.whatsapp, "field 'ivWhatsapp' and method 'onViewClicked'");
    target.ivWhatsapp = Utils.castView(view, R.id.whatsapp, "field 'ivWhatsapp'", ImageView.class);
    whatsappView = view;
    view.setOnClickListener(new OrderlistWhatsappClickListener(this, target));
    target.orderHistoryRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'orderHistoryRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new OrderlistBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    OrderlistActivity target = this.target;
    // A second unbind call fails here because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWhatsapp = null;
    target.orderHistoryRv = null;
    target.swipeToLoadLayout = null;
    target.tvEmpty = null;

    whatsappView.setOnClickListener(null);
    whatsappView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

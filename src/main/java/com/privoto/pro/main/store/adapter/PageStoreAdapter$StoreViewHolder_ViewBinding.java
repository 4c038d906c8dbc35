/*
 * Links a PageStoreAdapter.StoreViewHolder to the four views of its offer row, and releases them
 * again. The constructor finds each view under source by id and casts it to the field's type.
 * unbind later nulls those fields and the holder reference.
 */
package com.privoto.pro.main.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class PageStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private PageStoreAdapter.StoreViewHolder target;

  public PageStoreAdapter$StoreViewHolder_ViewBinding(PageStoreAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coinNum, "field 'coinNum'", TextView.class);
    target.coinCost = Utils.findRequiredViewAsType(source, R.id.coinCost, "field 'coinCost'", TextView.class);
    target.itemCoinOffer = Utils.findRequiredViewAsType(source, R.id.item_coin_offer, "field 'itemCoinOffer'", ConstraintLayout.class);
    target.buyOff = Utils.findRequiredViewAsType(source, R.id.buyOff, "field 'buyOff'", TextView.class);
  }

  @Override
  public void unbind() {
    PageStoreAdapter.StoreViewHolder target = this.target;
    // unbind can run only once: the second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNum = null;
    target.coinCost = null;
    target.itemCoinOffer = null;
    target.buyOff = null;
  }
}

/*
 * Fills TagStoreActivity's four @BindView fields from the inflated layout and nulls them again on
 * unbind.
 */
package com.privoto.pro.watermark.store;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoto.pro.widget.NumberAnimTextView;
import com.infflowshgx.nazablue.R;

public class TagStoreActivity_ViewBinding implements Unbinder {
    private TagStoreActivity target;

    public TagStoreActivity_ViewBinding(TagStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, and the
        // quoted field name goes into that error message.
        target.rvCoinOffers = Utils.findRequiredViewAsType(source, R.id.rvCoinOffers, "field 'rvCoinOffers'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinNum'", NumberAnimTextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    }

    @Override
    public void unbind() {
        TagStoreActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoinOffers = null;
        target.ivBack = null;
        target.tvCoinNum = null;
        target.ivVip = null;
    }
}

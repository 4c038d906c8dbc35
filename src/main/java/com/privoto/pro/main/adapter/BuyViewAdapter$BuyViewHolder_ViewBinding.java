/*
 * Links the views of one BuyViewAdapter offer row to BuyViewHolder's fields and releases them
 * again, following ButterKnife's Unbinder pattern. The constructor looks up each id in the row
 * view and checks its class. unbind sets the same fields to null so the holder stops holding the
 * views, and it may run only once per binding.
 */
package com.privoto.pro.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infflowshgx.nazablue.R;

public class BuyViewAdapter$BuyViewHolder_ViewBinding implements Unbinder {
    private BuyViewAdapter.BuyViewHolder target;

    public BuyViewAdapter$BuyViewHolder_ViewBinding(BuyViewAdapter.BuyViewHolder buyViewHolder, View view) {
        this.target = buyViewHolder;
        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not of the given class; the quoted field name appears in that error message.
        buyViewHolder.tvFollowerCount = Utils.findRequiredViewAsType(view, R.id.tvFollowerCount, "field 'tvFollowerCount'", TextView.class);
        buyViewHolder.tvLikeCount = Utils.findRequiredViewAsType(view, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
        buyViewHolder.tvCoinCount = Utils.findRequiredViewAsType(view, R.id.tvCoinCount, "field 'tvCoinCount'", TextView.class);
        buyViewHolder.itemLayout = Utils.findRequiredViewAsType(view, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
        // The id coin fills the field coinIv, so here the field name and the id differ.
        buyViewHolder.coinIv = Utils.findRequiredViewAsType(view, R.id.coin, "field 'coinIv'", ImageView.class);
        buyViewHolder.coinWrapper = Utils.findRequiredViewAsType(view, R.id.coin_wrapper, "field 'coinWrapper'", LinearLayout.class);
        buyViewHolder.buyOff = Utils.findRequiredViewAsType(view, R.id.buyOff, "field 'buyOff'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyViewAdapter.BuyViewHolder buyViewHolder = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // twice.
        if (buyViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any later call fails the check above.
        this.target = null;
        buyViewHolder.tvFollowerCount = null;
        buyViewHolder.tvLikeCount = null;
        buyViewHolder.tvCoinCount = null;
        buyViewHolder.itemLayout = null;
        buyViewHolder.coinIv = null;
        buyViewHolder.coinWrapper = null;
        buyViewHolder.buyOff = null;
    }
}

/*
 * Links the five views of one order history row to OrderHistoryHolder's fields and releases them,
 * following ButterKnife's Unbinder pattern. The constructor looks up each id in the row view and
 * checks its type, throwing if a required view is missing or has the wrong class. unbind sets the
 * fields and the target to null. A second call throws because target is already null.
 */
package com.privoto.pro.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class OrderHistoryAdapter$OrderHistoryHolder_ViewBinding implements Unbinder {
    private OrderHistoryAdapter.OrderHistoryHolder target;

    public OrderHistoryAdapter$OrderHistoryHolder_ViewBinding(OrderHistoryAdapter.OrderHistoryHolder orderHistoryHolder, View view) {
        this.target = orderHistoryHolder;
        // ivPostPicture is a Fresco SimpleDraweeView, which is why the adapter loads pictures into
        // it by URI.
        orderHistoryHolder.ivPostPicture = Utils.findRequiredViewAsType(view, R.id.ivPostPicture, "field 'ivPostPicture'", SimpleDraweeView.class);
        orderHistoryHolder.tvLikeCount = Utils.findRequiredViewAsType(view, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
        orderHistoryHolder.tvFollowerCount = Utils.findRequiredViewAsType(view, R.id.tvFollowerCount, "field 'tvFollowerCount'", TextView.class);
        orderHistoryHolder.tvState = Utils.findRequiredViewAsType(view, R.id.tvState, "field 'tvState'", TextView.class);
        orderHistoryHolder.tvCost = Utils.findRequiredViewAsType(view, R.id.tvCost, "field 'tvCost'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderHistoryAdapter.OrderHistoryHolder orderHistoryHolder = this.target;
        if (orderHistoryHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;
        orderHistoryHolder.ivPostPicture = null;
        orderHistoryHolder.tvLikeCount = null;
        orderHistoryHolder.tvFollowerCount = null;
        orderHistoryHolder.tvState = null;
        orderHistoryHolder.tvCost = null;
    }
}

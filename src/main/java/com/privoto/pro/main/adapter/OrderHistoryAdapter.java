/*
 * Shows a list of Order items, one row each, with the offer's price, follower and like counts, a
 * picture and a state label. setOrders replaces the list and addOrders appends to it; both redraw
 * every row. The picture comes from a local file path stored under SP_USER_LOCAL_ICON, or from a
 * fixed resource URI when none is stored, so every row shows the same picture.
 */
package com.privoto.pro.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.bean.reponse.Order;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryHolder> {

    private List<Order> orders;
    private Context context;

    public OrderHistoryAdapter(Context context, List<Order> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryHolder holder, int position) {
        // Each order needs a non-null viewOffer, which supplies the price, follower and like
        // values.
        final Order order = orders.get(position);
        holder.tvCost.setText(order.viewOffer.iap);
        holder.tvFollowerCount.setText(order.viewOffer.follow+"");
        holder.tvLikeCount.setText(order.viewOffer.like+"");
        if (!TextUtils.isEmpty(LoginStateStore.getString2(context, "SP_USER_LOCAL_ICON", ""))) {
            holder.ivPostPicture.setImageURI(Uri.parse("file://" + LoginStateStore.getString2(context, "SP_USER_LOCAL_ICON","")));
        } else {
            Uri uri1 = Uri.parse("res://com.privoto.pro/2131624132");
            holder.ivPostPicture.setImageURI(uri1);
        }
        // A remaining count above zero shows the process label; a count of 0 or below shows
        // finished.
        if (order.remainingCount > 0) {
            holder.tvState.setText(context.getString(R.string.process));
        } else {
            holder.tvState.setText(context.getString(R.string.finished));
        }
    }

    public void setOrders(List<Order> orders) {
        // The given list is kept as is, so a later addOrders appends into the caller's own list.
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Adds a further page of orders after the ones shown.
     */
    public void addOrders(List<Order> more) {
        // A null list is created here so that the first page can arrive through addOrders alone.
        // more must not be null, because addAll would throw.
        if (orders == null) {
            orders = new ArrayList<>();
        }
        orders.addAll(more);
        // This redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    @NonNull
    @Override
    public OrderHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHistoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_orderhistory, parent, false));
    }

    static class OrderHistoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPostPicture)
        SimpleDraweeView ivPostPicture;
        @BindView(R.id.tvLikeCount)
        TextView tvLikeCount;
        @BindView(R.id.tvFollowerCount)
        TextView tvFollowerCount;
        @BindView(R.id.tvState)
        TextView tvState;
        @BindView(R.id.tvCost)
        TextView tvCost;

        public OrderHistoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

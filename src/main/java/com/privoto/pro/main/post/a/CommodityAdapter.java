/*
 * Shows Commodity items as single-select cards in a RecyclerView. The chosen row is the index in
 * selectedPosition. CommodityClickListener changes that index on each tap, then calls
 * notifyItemChanged with payload 1. That payload sends the rebind to the three-argument
 * onBindViewHolder, which repaints only the check icon and card frame. A full bind also sets the
 * title, the cover and a fresh click listener. The SelectionListener hears only of a newly chosen
 * item, never of a deselection.
 */
package com.privoto.pro.main.post.a;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoto.pro.data.bean.reponse.Commodity;
import com.infflowshgx.nazablue.R;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.CommodityViewHolder> {
    private Context context;
    /**
     * Package-private so CommodityClickListener can call it; it may stay null, which the click
     * handler checks.
     */
    SelectionListener listener;
    private List<Commodity> commodities;
    /**
     * Also written by CommodityClickListener, where -1 means no row is chosen; an index that
     * matches no row leaves every card grey.
     */
    int selectedPosition = 0; // 默认第一个项就是选中的

    static class CommodityViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView checkIcon;
        SimpleDraweeView cover;
        CardView card;
        View background;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            checkIcon = itemView.findViewById(R.id.iv_checked);
            cover = itemView.findViewById(R.id.iv_cover);
            card = itemView.findViewById(R.id.cv_commodity);
            background = itemView.findViewById(R.id.background);
        }
    }

    public CommodityAdapter(Context context, List<Commodity> commodities) {
        this.context = context;
        this.commodities = commodities;
    }


    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commodity, parent, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position) {
        Commodity commodity = commodities.get(position);
        holder.title.setText(commodity.title);
        // Each state sets both the icon and the card background, so a recycled holder never keeps
        // the other state's look.
        if (selectedPosition == position) {
            holder.checkIcon.setImageResource(R.mipmap.choose);
            holder.card.setBackgroundResource(R.drawable.post_round_selected);
        } else {
            holder.checkIcon.setImageResource(R.mipmap.choose_grey_new);
            holder.card.setBackgroundResource(R.drawable.post_round_unselected);
        }
        holder.cover.setImageURI(Uri.parse(commodity.image));
        // A new listener per bind captures this position and item; the click handler compares the
        // captured position with selectedPosition.
        holder.card.setOnClickListener(new CommodityClickListener(this, position, commodity));
        // Positions 0 to 3 each get their own background drawable; later positions get no call
        // here.
        switch (position) {
            case 0: {
                holder.background.setBackgroundResource(R.drawable.c1_new_bg);
                break;
            }
            case 1: {
                holder.background.setBackgroundResource(R.drawable.c2_new_bg);
                break;
            }
            case 2: {
                holder.background.setBackgroundResource(R.drawable.c3_new_bg);
                break;
            }
            case 3: {
                holder.background.setBackgroundResource(R.drawable.c4_new_bg);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, and RecyclerView's default three-argument
        // method forwards to the two-argument one above. Any payload, such as the 1 sent on a
        // click, updates only the selection visuals and skips reloading the cover.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (selectedPosition == position) {
                holder.checkIcon.setImageResource(R.mipmap.choose);
                holder.card.setBackgroundResource(R.drawable.post_round_selected);
            } else {
                holder.checkIcon.setImageResource(R.mipmap.choose_grey_new);
                holder.card.setBackgroundResource(R.drawable.post_round_unselected);
            }
        }
        // Runs in both branches, so on a full rebind these backgrounds are set a second time with
        // the same drawable.
        switch (position) {
            case 0: {
                holder.background.setBackgroundResource(R.drawable.c1_new_bg);
                break;
            }
            case 1: {
                holder.background.setBackgroundResource(R.drawable.c2_new_bg);
                break;
            }
            case 2: {
                holder.background.setBackgroundResource(R.drawable.c3_new_bg);
                break;
            }
            case 3: {
                holder.background.setBackgroundResource(R.drawable.c4_new_bg);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    public interface SelectionListener {
        void onSelected(Commodity commodity);
    }
}

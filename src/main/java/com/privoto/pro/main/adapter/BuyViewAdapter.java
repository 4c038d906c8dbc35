/*
 * Shows ViewOffer items in a RecyclerView, followed by one extra row at the end. Offer rows (view
 * type 0) show follower, like and price values and report taps through onOfferClick. The last row
 * (type 1) reports taps through onMoreClick. onBindViewHolder picks one of three looks for the
 * price area: a free label for is_newer offers, an in-app price with a percent-off label, or a
 * coin count with a coin icon.
 */
package com.privoto.pro.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.infflowshgx.nazablue.R;

import java.util.List;

public class BuyViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewOffer> offers;
    private Context context;
    private OnBuyItemListener itemListener;
    private String platform = "Facebook/Instagram";

    public BuyViewAdapter(Context context, List<ViewOffer> offers) {
        this.offers = offers;
        this.context = context;
        platform = "Facebook/Instagram";
    }

    public void setItemListener(OnBuyItemListener listener) {
        this.itemListener = listener;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (offers == null) {
            return 0;
        }
        // Adds one for the trailing row, so 3 offers give 4 items. A null list gives 0 items, with
        // no trailing row either.
        return offers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to offers.size() is the trailing row. With 3 offers, positions 0 to 2
        // are type 0 and position 3 is type 1. offers is never null here, because getItemCount
        // returns 0 in that case.
        return position == offers.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BuyViewHolder) {
            final BuyViewHolder holder1 = (BuyViewHolder) holder;
            // Offer positions match list indexes directly, since the extra row comes after every
            // offer.
            final ViewOffer offer = offers.get(position);
            holder1.tvFollowerCount.setText(String.valueOf(offer.follow));
            holder1.tvLikeCount.setText(String.valueOf(offer.like));
            if (offer.is_newer) {
                // The free string is parsed as HTML, and the replace swaps that color code in its
                // markup for ffffff.
                holder1.tvCoinCount.setText(Html.fromHtml(
                        context.getResources().getString(R.string.free).replace("ff4875", "ffffff")
                ));
                holder1.coinIv.setVisibility(View.GONE);
                holder1.coinWrapper.setBackground(context.getResources().getDrawable(R.drawable.round_theme_color_bg));


            } else {
                holder1.tvCoinCount.setText("" + offer.coins);
            }
            // An iap offer with a non-empty price overrides what was set above, even for is_newer
            // offers. The price text replaces the free label, and coin_wrapper replaces the theme
            // background.
            if ("iap".equals(offer.type) && !TextUtils.isEmpty(offer.iap)) {
                holder1.buyOff.setVisibility(View.VISIBLE);
                holder1.coinWrapper.setBackground(context.getResources().getDrawable(R.drawable.coin_wrapper));
                holder1.coinIv.setVisibility(View.GONE);
                holder1.tvCoinCount.setText(offer.iap);
                holder1.tvCoinCount.setTextColor(Color.parseColor("#FF4057"));
                // The label shows 100 minus discount. A discount of 70 gives "30% off"; a discount
                // of 100 or more hides the label.
                if (100 - offer.discount > 0) {
                    holder1.buyOff.setVisibility(View.VISIBLE);
                    holder1.buyOff.setText(String.valueOf(100 - offer.discount) + "% off");
                } else {
                    holder1.buyOff.setVisibility(View.GONE);
                }
            } else {
                // Coin offers reset every part of the price area, because a recycled holder may
                // still carry the look of an iap or free row. An is_newer offer keeps the free
                // look set above.
                if (!offer.is_newer) {
                    holder1.buyOff.setVisibility(View.GONE);
                    holder1.coinWrapper.setBackground(context.getResources().getDrawable(R.drawable.coin_wrapper));
                    holder1.coinIv.setVisibility(View.VISIBLE);
                    holder1.tvCoinCount.setTextColor(Color.parseColor("#000000"));
                }
            }
            // The lambda captures this bind's offer and position, so a tap reports the values from
            // the holder's latest bind.
            holder1.itemLayout.setOnClickListener(view -> {
                if (itemListener != null)
                    itemListener.onOfferClick(offer, position);
            });
        } else if (holder instanceof BuyCustomViewHolder) {
            ((BuyCustomViewHolder) holder).itemView.setOnClickListener(view -> {
                // The listener is called without a null check, so setItemListener has to be called
                // before this row can be tapped.
                itemListener.onMoreClick();
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType gives 0 for offer rows; any other value builds the trailing row.
        if (viewType == 0) {
            return new BuyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_view, parent, false));
        } else {
            return new BuyCustomViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_buy_custom_view, parent, false));
        }
    }

    /**
     * onOfferClick gets the adapter position, which equals the offer's index in the list.
     */
    public interface OnBuyItemListener {
        void onOfferClick(ViewOffer offer, int position);

        void onMoreClick();
    }

    static class BuyCustomViewHolder extends RecyclerView.ViewHolder {
        public BuyCustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BuyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvFollowerCount)
        TextView tvFollowerCount;
        @BindView(R.id.tvLikeCount)
        TextView tvLikeCount;
        @BindView(R.id.tvCoinCount)
        TextView tvCoinCount;
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;
        @BindView(R.id.coin)
        ImageView coinIv;
        @BindView(R.id.coin_wrapper)
        LinearLayout coinWrapper;
        @BindView(R.id.buyOff)
        TextView buyOff;

        public BuyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

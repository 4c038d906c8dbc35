/*
 * Lists coin offers as RecyclerView rows, each showing the offer's effect, its iap text and an
 * optional discount badge. setOffers replaces the list and redraws. onBindViewHolder reads the
 * offer at the row's position for every field.
 */
package com.privoto.pro.main.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoto.pro.data.bean.reponse.CoinOffer;
import com.infflowshgx.nazablue.R;

import java.util.List;

public class PageStoreAdapter extends RecyclerView.Adapter<PageStoreAdapter.StoreViewHolder> {


    OnOfferClickListener listener;
    List<CoinOffer> offers;

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        holder.coinCost.setText(offers.get(position).iap);
        // effect is turned into text by appending an empty string.
        holder.coinNum.setText(offers.get(position).effect + "");

        // A new click handler is built on each bind from this adapter and the row's position.
        holder.itemCoinOffer.setOnClickListener(new CoinOfferClickListener(this, position));
        // The badge shows 100 minus discount: a discount of 80 gives "20% off", while a discount
        // of 100 or more hides the badge.
        if(100 - offers.get(position).discount > 0){
            holder.buyOff.setVisibility(View.VISIBLE);
            holder.buyOff.setText(String.valueOf(100 - offers.get(position).discount) + "% off");
        }else{
            holder.buyOff.setVisibility(View.GONE);
        }
    }

    public void setOnOfferClickListener(OnOfferClickListener listener) {
        this.listener = listener;
    }

    public void setOffers(List<CoinOffer> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No rows until setOffers supplies a non-null list.
        return offers == null ? 0 : offers.size();
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_page_store, parent, false);
        return new StoreViewHolder(view);
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coinNum)
        TextView coinNum;
        @BindView(R.id.coinCost)
        TextView coinCost;
        @BindView(R.id.item_coin_offer)
        ConstraintLayout itemCoinOffer;
        @BindView(R.id.buyOff)
        TextView buyOff;

        public StoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOfferClickListener {
        void onOfferClick(CoinOffer offer);
    }
}

/*
 * Feeds one slot-machine reel: a RecyclerView whose rows cycle through the symbols list, each
 * showing the picture for its symbol at a size derived from the screen. The constructor fixes
 * every cell's height and width once. setSymbols changes the symbol strip and redraws.
 * onBindViewHolder maps each position to a symbol by wrapping around that strip.
 */
package com.privoto.pro.main.store.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.DisplayUtils;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

public class TigerAdapter extends RecyclerView.Adapter<TigerAdapter.TigerViewHolder> {

    private List<String> symbols = new ArrayList<>();
    private int itemHeight;
    private int itemWidth;

    public TigerAdapter(Context context) {
        // Cell height is the screen height less 95dp, divided by 3; cell width is the screen width
        // less 100dp, divided by 5. For example, a 2000 px screen with 95dp as 285 px gives (2000
        // - 285) / 3 = 571 px, since integer division drops the remainder.
        itemHeight = (DisplayUtils.getHeightPixels(context) - DisplayUtils.dpToPx(95.0F)) / 3;
        itemWidth = (DisplayUtils.getWidthPixels(context) - DisplayUtils.dpToPx(100.0F)) / 5;
    }

    /**
     * Maps each known symbol string to its mipmap id and returns -1 for any other string.
     */
    private int symbolToResource(String symbol) {
        switch (symbol) {
            case "9":
                return R.mipmap.tiger_10;
            case "10":
                return R.mipmap.tiger_j;
            case "J":
                return R.mipmap.tiger_q;
            case "Q":
                return R.mipmap.tiger_k;
            case "K":
                return R.mipmap.tiger_a;
            case "W":
                return R.mipmap.tiger_w;
            case "F":
                return R.mipmap.tiger_s;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TigerViewHolder holder, int position) {
        // With five symbols, position 7 shows symbols.get(2).
        int idx = position % symbols.size();
        holder.tigerPic.setImageResource(symbolToResource(symbols.get(idx)));
        holder.tigerPic.setImageURI(Uri.parse("res://com.inf.popular.you.up/" + symbolToResource(symbols.get(idx))));
        // The cast to RecyclerView.LayoutParams requires tigerPic to be the root view of the item
        // layout.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.tigerPic.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        holder.tigerPic.setLayoutParams(layoutParams);
    }

    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
        notifyDataSetChanged();
    }

    // Positions wrap around the symbol list, so the reel appears endless
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public TigerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tiger_pic, parent, false);
        return new TigerViewHolder(view);
    }

    static class TigerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tigerPic)
        SimpleDraweeView tigerPic;

        public TigerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

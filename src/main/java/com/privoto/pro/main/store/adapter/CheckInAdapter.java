/*
 * Lists check-in days in a RecyclerView, one item_day_check_in row per CheckInEntity passed to
 * setEntities. Each bind writes the date and coin text, then picks one of two color-and-icon sets
 * by isChecked. Checked days show the theme and yellow colors with the gold coin; the rest show
 * black and grey text with the grey coin.
 */
package com.privoto.pro.main.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoto.pro.entity.CheckInEntity;
import com.infflowshgx.nazablue.R;

import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder> {


    /**
     * Null until setEntities runs; getItemCount reports zero until then, so a bind never reads it
     * early.
     */
    private List<CheckInEntity> entities;
    /**
     * Used only to look up colors and drawables during a bind.
     */
    private Context context;

    public CheckInAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CheckInViewHolder holder, int position) {
       CheckInEntity entity = entities.get(position);
       holder.dayNumTv.setText(entity.getDateStr());
       holder.coinNumTv.setText(entity.getCoinNum());
       // Both branches set all three views, because a recycled row would otherwise keep the
       // previous day's styling.
       if(entity.isChecked()){
           holder.dayNumTv.setTextColor(context.getResources().getColor(R.color.textThemeColor));
           holder.coinNumTv.setTextColor(context.getResources().getColor(R.color.textYellowColor));
           holder.coinIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.gold_coin));
       }else{
           holder.dayNumTv.setTextColor(context.getResources().getColor(R.color.textMainBlackColor));
           holder.coinNumTv.setTextColor(context.getResources().getColor(R.color.textMainGreyColor));
           holder.coinIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.gold_coin_grey));
       }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setEntities(List<CheckInEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public CheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_check_in, parent, false);
        return new CheckInViewHolder(itemView);
    }

    static class CheckInViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dayNumTv)
        TextView dayNumTv;
        @BindView(R.id.coinIv)
        ImageView coinIv;
        @BindView(R.id.coinNumTv)
        TextView coinNumTv;

        public CheckInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

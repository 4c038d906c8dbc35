/*
 * Shows the most-popular ranking in a RecyclerView, one item_most_popular row per Ranking, and
 * passes taps on a row or its avatar to the OnItemClickListener the caller set. setRankings swaps
 * in a new list and redraws. Each bind shows a medal for positions 0 to 2 and a number capped at
 * 999+ for the rest, writes the name and the plus-prefixed counts, and loads the avatar through a
 * Fresco controller. That controller renders progressively, plays animations and reports to a
 * BestImageListener. setListener must run before any tap, because the click handlers call the
 * listener without a null check.
 */
package com.privoto.pro.main.store.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoto.pro.data.bean.reponse.Popular;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

public class MostPopularAdapter extends RecyclerView.Adapter<MostPopularAdapter.BestViewHolder> {


    private List<Popular.Data.Ranking> rankings = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(BestViewHolder holder, int position) {
        // Positions 0 to 2 get the images best_1 to best_3; others get a number, so position 3
        // shows 4 and position 999 shows 999+.
        switch (position) {
            case 0:
                holder.rank.setVisibility(View.VISIBLE);
                holder.rank.setImageResource(R.mipmap.best_1);
                holder.rankNum.setVisibility(View.GONE);
                break;
            case 1:
                holder.rank.setVisibility(View.VISIBLE);
                holder.rank.setImageResource(R.mipmap.best_2);
                holder.rankNum.setVisibility(View.GONE);
                break;
            case 2:
                holder.rank.setVisibility(View.VISIBLE);
                holder.rank.setImageResource(R.mipmap.best_3);
                holder.rankNum.setVisibility(View.GONE);
                break;
            default:
                holder.rank.setVisibility(View.GONE);
                holder.rankNum.setVisibility(View.VISIBLE);
                holder.rankNum.setText(String.valueOf(position + 1));
                if ((position + 1) > 999) {
                    holder.rankNum.setText("999+");
                }
                break;
        }
        Popular.Data.Ranking ranking = rankings.get(position);

        holder.userName.setText(ranking.getUsername());
        holder.likeNum.setText("+" + String.valueOf(ranking.getLikeCount()));
        holder.followNum.setText("+" + String.valueOf(ranking.getFollowCount()));

        // Built from the same profile URL that setUri receives below; the later setImageRequest
        // call replaces what setUri set, so this progressive request is the one used.
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ranking.getProfile_pic_url()));
        request.setProgressiveRenderingEnabled(true);
        ImageRequest imageRequest = request.build();
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Handing over the view's current controller lets Fresco reuse it for this recycled row
        // instead of building a new one.
        controllerBuilder.setOldController(holder.userIcon.getController());
        controllerBuilder.setAutoPlayAnimations(true);
        // BestImageListener receives the adapter and this holder, so image load events are tied to
        // this row.
        controllerBuilder.setControllerListener(new BestImageListener(this, holder));
        AbstractDraweeControllerBuilder uriBuilder = ((PipelineDraweeControllerBuilder) controllerBuilder).setUri(ranking.getProfile_pic_url()); //加载图片
        uriBuilder.setImageRequest(imageRequest);
        uriBuilder.setOldController(holder.userIcon.getController());
        AbstractDraweeController gifController = ((PipelineDraweeControllerBuilder) uriBuilder).build();
        // The rounding is applied before setController, so the avatar shows as a circle with a 1.0
        // border in #FF4057.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.parseColor("#FF4057"), 1.0F);
        holder.userIcon.getHierarchy().setRoundingParams(roundingParams);
        holder.userIcon.setController(gifController);

        // The avatar and the whole row both report the same Ranking. The listener field is read at
        // tap time, so a listener set after binding still receives taps.
        holder.userIcon.setOnClickListener(view -> {
            listener.onItemClick(ranking, view);
        });
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(ranking, view);
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and refreshes every row; null is allowed, because getItemCount
     * turns it into zero rows.
     */
    public void setRankings(List<Popular.Data.Ranking> rankings) {
        this.rankings = rankings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (rankings == null || rankings.size() == 0) {
            return 0;
        }
        return rankings.size();
    }

    @Override
    public BestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_most_popular, parent, false);
        return new BestViewHolder(itemView);
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through
     * MostPopularAdapter$BestViewHolder_ViewBinding.
     */
    static class BestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userIcon)
        SimpleDraweeView userIcon;
        @BindView(R.id.rank)
        ImageView rank;
        @BindView(R.id.rankNum)
        TextView rankNum;
        @BindView(R.id.likeNum)
        TextView likeNum;
        @BindView(R.id.followNum)
        TextView followNum;
        @BindView(R.id.plus)
        ImageView plus;

        public BestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped Ranking and the clicked view, which is either the avatar or the row
     * root.
     */
    public interface OnItemClickListener {
        void onItemClick(Popular.Data.Ranking ranking, View view);
    }
}

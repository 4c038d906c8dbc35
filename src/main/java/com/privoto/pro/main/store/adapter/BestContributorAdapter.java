/*
 * Shows a ranked list of contributors in a RecyclerView, one item_best_contributor row per
 * Ranking. setRankings replaces the backing list and redraws every row. onBindViewHolder marks the
 * top three positions with medal images and later positions with a number, fills in the name, the
 * counts and a circular bordered avatar, and shows the money row only when the withdraw text is
 * non-empty. Rows are reused, so each bind sets every visibility explicitly.
 */
package com.privoto.pro.main.store.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

public class BestContributorAdapter extends RecyclerView.Adapter<BestContributorAdapter.BestViewHolder> {


    private List<Contributor.Data.Ranking> rankings = new ArrayList<>();

    @Override
    public void onBindViewHolder(BestViewHolder holder, int position) {
        // The badge depends only on adapter position, not on any Ranking field: positions 0 to 2
        // get the images best_1 to best_3, and all others get a text number.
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
                // Labels cap at 999+: position 998 shows 999, while position 999 would show 1000
                // and shows 999+ instead.
                if ((position + 1) > 999) {
                    holder.rankNum.setText("999+");
                }
                break;
        }
        // position stays below rankings.size() because getItemCount reports exactly that size.
        Contributor.Data.Ranking ranking = rankings.get(position);

        holder.userName.setText(ranking.getUsername());
        // Counts get a leading plus sign, so a like count of 12 shows as +12.
        holder.likeNum.setText("+" + String.valueOf(ranking.getLikeCount()));
        holder.followNum.setText("+" + String.valueOf(ranking.getFollowCount()));
        holder.userIcon.setImageURI(ranking.getProfile_pic_url());
        // A new circular rounding with a 1.0 border in #FF4057 is built and applied on every bind.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.parseColor("#FF4057"), 1.0F);
        holder.userIcon.getHierarchy().setRoundingParams(roundingParams);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the money row; otherwise
        // the row is shown again, because a recycled row may have had it hidden.
        if (TextUtils.isEmpty(ranking.getWithdraw())) {
            holder.moneyLayout.setVisibility(View.GONE);
        } else {
            holder.moneyLayout.setVisibility(View.VISIBLE);
            holder.money.setText(ranking.getWithdraw());
        }

    }

    /**
     * Passing null is allowed, since getItemCount turns a null list into zero rows.
     */
    public void setRankings(List<Contributor.Data.Ranking> rankings) {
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_best_contributor, parent, false);
        return new BestViewHolder(itemView);
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from itemView through
     * BestContributorAdapter$BestViewHolder_ViewBinding.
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
        @BindView(R.id.moneyLayout)
        LinearLayout moneyLayout;
        @BindView(R.id.money)
        TextView money;

        public BestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

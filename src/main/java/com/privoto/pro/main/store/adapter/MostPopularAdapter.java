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

import c.d.i.m.b_2;
import c.d.i.m.c_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoto.pro.data.bean.reponse.Popular;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular ranking list with the same rank display as the contributor list. Each row also gets its
 * own avatar controller and click handling.
 */
public class MostPopularAdapter extends RecyclerView.Adapter<MostPopularAdapter.BestViewHolder> {


    private List<Popular.Data.Ranking> rankings = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(BestViewHolder holder, int position) {
        // Same rank rules as the contributor list: medals for the top three, numbers after that,
        // and "999+" above rank 999.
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

        // A new image request and controller are built from the profile URL on every bind.
        // BestImageListener receives this adapter and the holder.
        c_2 request = c_2.a(Uri.parse(ranking.getProfile_pic_url()));
        request.b(true);
        b_2 imageRequest = request.a();
        c.d.g.c.e_2 controllerBuilder = c.d.g.a.a.c_2.c();
        controllerBuilder.a_6(holder.userIcon.getController());
        controllerBuilder.b(true);
        controllerBuilder.a(new BestImageListener(this, holder));
        c.d.g.c.e_2 uriBuilder = ((c.d.g.a.a.f_2) controllerBuilder).a(ranking.getProfile_pic_url()); //加载图片
        uriBuilder.b(imageRequest);
        uriBuilder.a_6(holder.userIcon.getController());
        c.d.g.c.b_2 gifController = ((c.d.g.a.a.f_2) uriBuilder).build();
        // Rounding is set on the hierarchy before the new controller is attached.
        c.d.g.f.e_2 roundingParams = c.d.g.f.e_2.a();
        roundingParams.a(true);
        roundingParams.a(Color.parseColor("#FF4057"), 1.0F);
        holder.userIcon.getHierarchy().a(roundingParams);
        holder.userIcon.setController(gifController);

        // setListener must be called before rows can be tapped, or a tap throws. The avatar and
        // the whole row report the same ranking.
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
     * The list is kept by reference, not copied. Passing null gives zero rows.
     */
    public void setRankings(List<Popular.Data.Ranking> rankings) {
        this.rankings = rankings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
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

    public interface OnItemClickListener {
        void onItemClick(Popular.Data.Ranking ranking, View view);
    }
}

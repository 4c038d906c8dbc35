/*
 * Connects BestContributorFragment to its layout. The constructor finds each required view in
 * source, stores it in the matching field, and routes clicks on withdrawLayout through
 * WithdrawClickListener. unbind reverses this: it nulls every field and removes the click
 * listener. It also uses the cleared target as a marker so that a second call fails. Field names
 * and view ids here must agree with the @BindView annotations on the fragment.
 */
package com.privoto.pro.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.infflowshgx.nazablue.R;

public class BestContributorFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private BestContributorFragment target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View withdrawLayoutView;

    public BestContributorFragment_ViewBinding(final BestContributorFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not the expected
        // class, naming the field in the message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.bestRecyclerView = Utils.findRequiredViewAsType(source, R.id.bestRecyclerView, "field 'bestRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.rankNum, "field 'rankNum'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
        target.deadLine = Utils.findRequiredViewAsType(source, R.id.deadLine, "field 'deadLine'", TextView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTv'", TextView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RelativeLayout.class);
        target.layRight = Utils.findRequiredViewAsType(source, R.id.layRight, "field 'layRight'", LinearLayout.class);
        target.btnImproveRanking = Utils.findRequiredViewAsType(source, R.id.btn_improve_ranking, "field 'btnImproveRanking'", AppCompatButton.class);
        target.llFollowing = Utils.findRequiredViewAsType(source, R.id.ll_following, "field 'llFollowing'", LinearLayout.class);
        target.llLiking = Utils.findRequiredViewAsType(source, R.id.ll_liking, "field 'llLiking'", LinearLayout.class);
        target.ivFollowing = Utils.findRequiredViewAsType(source, R.id.iv_following, "field 'ivFollowing'", ImageView.class);
        target.ivLiking = Utils.findRequiredViewAsType(source, R.id.iv_liking, "field 'ivLiking'", ImageView.class);
        // The description names the click method; the lookup fails the same way if withdrawLayout
        // is absent.
        view = Utils.findRequiredView(source, R.id.withdrawLayout, "method 'withdrawLayoutClick'");
        withdrawLayoutView = view;
        // The listener gets both this binding and the fragment.
        view.setOnClickListener(new WithdrawClickListener(this, target));
    }

    @Override
    public void unbind() {
        BestContributorFragment target = this.target;
        // A second unbind stops here instead of nulling fields on an already released fragment.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.banner = null;
        target.bestRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.rankNum = null;
        target.userIcon = null;
        target.userName = null;
        target.followNum = null;
        target.likeNum = null;
        target.deadLine = null;
        target.emptyTv = null;
        target.bannerLayout = null;
        target.layRight = null;
        target.btnImproveRanking = null;
        target.llFollowing = null;
        target.llLiking = null;
        target.ivFollowing = null;
        target.ivLiking = null;

        // Removes the listener so the view no longer refers to this binding, or through it to the
        // fragment.
        withdrawLayoutView.setOnClickListener(null);
        withdrawLayoutView = null;
    }
}

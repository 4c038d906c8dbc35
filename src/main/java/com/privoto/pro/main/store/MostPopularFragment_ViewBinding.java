/*
 * Fills MostPopularFragment's @BindView fields from its inflated view and clears them again in
 * unbind. Unlike the lottery binding, it attaches no click listeners, because the fragment sets
 * its own in onViewCreated. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time with the quoted field name in the error. unbind may be called only once.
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

public class MostPopularFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private MostPopularFragment target;

  public MostPopularFragment_ViewBinding(MostPopularFragment target, View source) {
    this.target = target;

    // Each view id must exist in source and be of the given class; otherwise ButterKnife throws an
    // exception naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.mostRecyclerView = Utils.findRequiredViewAsType(source, R.id.mostRecyclerView, "field 'mostRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rankNum = Utils.findRequiredViewAsType(source, R.id.rankNum, "field 'rankNum'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RelativeLayout.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.layRight, "field 'layRight'", LinearLayout.class);
    target.btnImproveRanking = Utils.findRequiredViewAsType(source, R.id.btn_improve_ranking, "field 'btnImproveRanking'", AppCompatButton.class);
    target.llFolloers = Utils.findRequiredViewAsType(source, R.id.ll_followers, "field 'llFolloers'", LinearLayout.class);
    target.llLikes = Utils.findRequiredViewAsType(source, R.id.ll_likes, "field 'llLikes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MostPopularFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs once the view is gone must
    // not use them.
    target.banner = null;
    target.mostRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.rankNum = null;
    target.userIcon = null;
    target.userName = null;
    target.followNum = null;
    target.likeNum = null;
    target.emptyTv = null;
    target.bannerLayout = null;
    target.layRight = null;
    target.btnImproveRanking = null;
    target.llFolloers = null;
    target.llLikes = null;
  }
}

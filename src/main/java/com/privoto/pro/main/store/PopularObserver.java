package com.privoto.pro.main.store;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import c.d.g.f.e_2;

import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.bean.reponse.Popular;
import com.infflowshgx.nazablue.R;

import d.a.b.b_2;

/**
 * Fills the most-popular screen from one Popular response; the fragment's fields are written
 * directly, so any view used here must already be bound.
 */
class PopularObserver extends Observer<Popular> {
    final MostPopularFragment fragment;

    PopularObserver(MostPopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(Popular popular) {
        // Nothing is touched when fragment.b() returns null, so a late response after that point
        // changes no views.
        if (fragment.b() == null) {
            return;
        }
        // The empty label shows for a null response, missing data, or an empty ranking list.
        if (popular != null && popular.getData() != null && popular.getData().getRanking() != null && popular.getData().getRanking().size() > 0) {
            fragment.adapter.setData((popular.getData().getRanking()));
            fragment.emptyTv.setVisibility(View.GONE);
        } else {
            fragment.emptyTv.setVisibility(View.VISIBLE);
        }
        // Stored even when null, so stale data from an earlier load is cleared.
        fragment.popularData = popular != null ? popular.getData() : null;

        // Only ranks 1 to 999 are shown as a number with the weekly follow and like gains; 0 or
        // anything above 999 shows "999+" and hides the gains.
        if (fragment.popularData != null && fragment.popularData.getThisWeek() != null && fragment.popularData.getThisWeek().getNo() <= 999 && fragment.popularData.getThisWeek().getNo() != 0) {
            fragment.rankNum.setText(String.valueOf(fragment.popularData.getThisWeek().getNo()));
            fragment.layRight.setVisibility(View.VISIBLE);
            fragment.followNum.setText("+" + String.valueOf(fragment.popularData.getThisWeek().getFollowCount()));
            fragment.likeNum.setText("+" + String.valueOf(fragment.popularData.getThisWeek().getLikeCount()));
        } else {
            fragment.rankNum.setText("999+");
            fragment.layRight.setVisibility(View.GONE);
        }
        if (fragment.D()) {
            fragment.userName.setText(fragment.u().getString(R.string.you));
        }

        if (fragment.showLocalIcon && !TextUtils.isEmpty(LoginStateStore.getString2(fragment.b(), "SP_USER_LOCAL_ICON", ""))) {
            fragment.userIcon.setImageURI(LoginStateStore.getString2(fragment.b(), "SP_USER_LOCAL_ICON", ""));
        } else {
            fragment.userIcon.setImageURI(Uri.parse("res://com.privoto.pro/2131624132"));
        }

        e_2 roundingParams = e_2.a();
        roundingParams.a(true);
        fragment.userIcon.getHierarchy().a(roundingParams);
        // Clears enabled once today's key is past the last-open value; otherwise it is left
        // unchanged.
        if (fragment.todayKey > fragment.lastOpenValue && fragment.enabled) {
            fragment.enabled = false;
        }
        c.i.a.b_2.a(fragment.b(), "leaderboard_popular_show");
    }

    @Override
    public void OnFail(String str) {

    }

    @Override
    public void OnCompleted() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void OnDisposable(b_2 disposable) {

    }

}

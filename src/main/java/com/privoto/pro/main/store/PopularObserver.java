/*
 * Applies a leaderboard response to MostPopularFragment. It fills the ranking adapter or shows the
 * empty text, stores the data on the fragment, shows the user's weekly rank and gains, sets a
 * round avatar and logs a show event. OnCompleted stops the pull-to-refresh spinner, while failure
 * and disposal are ignored.
 */
package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;

import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.bean.reponse.Popular;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class PopularObserver extends Observer<Popular> {
    final MostPopularFragment fragment;

    PopularObserver(MostPopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(Popular popular) {
        // Nothing is touched when fragment.getActivity() returns null, so a late response after that point
        // changes no views.
        if (fragment.getActivity() == null) {
            return;
        }
        // The list goes to the adapter only when it is non-empty; an empty or missing list leaves
        // the adapter as it was and shows emptyTv.
        if (popular != null && popular.getData() != null && popular.getData().getRanking() != null && popular.getData().getRanking().size() > 0) {
            fragment.adapter.setRankings((popular.getData().getRanking()));
            fragment.emptyTv.setVisibility(View.GONE);
        } else {
            fragment.emptyTv.setVisibility(View.VISIBLE);
        }
        // Stored even when null, so a response without data clears whatever an earlier response
        // left.
        fragment.popularData = popular != null ? popular.getData() : null;

        // The rank is shown only when it is no greater than 999 and not 0. For example, 12 shows
        // "12" with the follow and like gains (a follow count of 5 reads "+5"), while 1500 or 0
        // shows "999+" and hides layRight.
        if (fragment.popularData != null && fragment.popularData.getThisWeek() != null && fragment.popularData.getThisWeek().getNo() <= 999 && fragment.popularData.getThisWeek().getNo() != 0) {
            fragment.rankNum.setText(String.valueOf(fragment.popularData.getThisWeek().getNo()));
            fragment.layRight.setVisibility(View.VISIBLE);
            fragment.followNum.setText("+" + String.valueOf(fragment.popularData.getThisWeek().getFollowCount()));
            fragment.likeNum.setText("+" + String.valueOf(fragment.popularData.getThisWeek().getLikeCount()));
        } else {
            fragment.rankNum.setText("999+");
            fragment.layRight.setVisibility(View.GONE);
        }
        // getResources() throws on a fragment that is not attached to an activity.
        if (fragment.isAdded()) {
            fragment.userName.setText(fragment.getResources().getString(R.string.you));
        }

        if (fragment.loggedIn && !TextUtils.isEmpty(LoginStateStore.getString2(fragment.getActivity(), "SP_USER_LOCAL_ICON", ""))) {
            fragment.userIcon.setImageURI(LoginStateStore.getString2(fragment.getActivity(), "SP_USER_LOCAL_ICON", ""));
        } else {
            // Bundled default avatar, used when the user is not logged in or no local icon is
            // stored.
            fragment.userIcon.setImageURI(Uri.parse("res://com.privoto.pro/2131624132"));
        }

        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        fragment.userIcon.getHierarchy().setRoundingParams(roundingParams);
        // Clears enabled once todayKey has passed lastOpenValue; nothing here sets it back to
        // true.
        if (fragment.todayKey > fragment.lastOpenValue && fragment.enabled) {
            fragment.enabled = false;
        }
        MobclickAgent.onEvent(fragment.getActivity(), "leaderboard_popular_show");
    }

    @Override
    public void OnFail(String str) {

    }

    @Override
    public void OnCompleted() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

}

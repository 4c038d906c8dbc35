/*
 * Fills BestContributorFragment's contributor leaderboard from a Contributor response. It shows
 * either the ranking list or an empty notice, then this week's rank with follow and like gains,
 * the user's name and round avatar, and the deadline. On a first load on a new day it also posts a
 * ContributorEvent on the EventBus. OnCompleted stops the swipe-refresh spinner.
 */
package com.privoto.pro.main.store;

import org.greenrobot.eventbus.EventBus;

import com.umeng.analytics.MobclickAgent;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;

import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.util.TimeUtils;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.privoto.pro.entity.ContributorEvent;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class ContributorRankingObserver extends Observer<Contributor> {
    final BestContributorFragment fragment;
    ContributorRankingObserver(BestContributorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(Contributor contributor) {

        // Later steps read preferences through fragment.getActivity(), so a null result stops the whole
        // update.
        if (fragment.getActivity() == null) return;
        // Any missing level or an empty list shows emptyTv and leaves the adapter's rankings
        // untouched.
        if (contributor == null || contributor.getData() == null || contributor.getData().getRanking() == null || contributor.getData().getRanking().size() <= 0) {
            fragment.emptyTv.setVisibility(View.VISIBLE);
        } else {
            fragment.adapter.setRankings(contributor.getData().getRanking());
            fragment.emptyTv.setVisibility(View.GONE);
        }

        // nothing more to show without data
        if (contributor == null || contributor.getData() == null) return;

        // The rest of this method reads the week and deadline from this field.
        fragment.data = contributor.getData();
        // A missing week, a rank above 999 or a rank of 0 shows 999+ and hides the gains panel.
        // For example, rank 1000 gives 999+, while rank 42 gives 42 with the gains shown as +N.
        if (fragment.data.getThisWeek() == null || fragment.data.getThisWeek().getNo() > 999 || fragment.data.getThisWeek().getNo() == 0) {
            fragment.rankNum.setText("999+");
            fragment.layRight.setVisibility(View.GONE);
        } else {
            fragment.layRight.setVisibility(View.VISIBLE);
            fragment.rankNum.setText(String.valueOf(fragment.data.getThisWeek().getNo()));

            fragment.followNum.setText("+" + String.valueOf(fragment.data.getThisWeek().getFollowCount()));
            fragment.likeNum.setText("+" + String.valueOf(fragment.data.getThisWeek().getLikeCount()));
        }

        fragment.userName.setText(fragment.getResources().getString(R.string.you));

        if (fragment.loggedIn && !TextUtils.isEmpty(LoginStateStore.getString2(fragment.getActivity(), "SP_USER_LOCAL_ICON", ""))) {
            fragment.userIcon.setImageURI(LoginStateStore.getString2(fragment.getActivity(), "SP_USER_LOCAL_ICON", ""));
        } else {
            // Used when the user is not logged in or has no stored SP_USER_LOCAL_ICON path.
            fragment.userIcon.setImageURI(Uri.parse("res://com.privoto.pro/2131624132"));
        }

        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);

        fragment.userIcon.getHierarchy().setRoundingParams(roundingParams);

        // The deadline goes through Long.valueOf before TimeUtils.formatTime. The label joins
        // end_in, ": ", a further space and that time.
        fragment.deadLine.setText(fragment.getString(R.string.end_in) + ": " + " " + TimeUtils.formatTime(Long.valueOf(contributor.getData().getDeadline())));

        // Fires only when todayDay is later than lastOpenDay and firstLoad is still set. Clearing
        // firstLoad stops later successes from posting again while it stays false.
        if (fragment.todayDay > fragment.lastOpenDay && fragment.firstLoad) {
            EventBus.getDefault().post(new ContributorEvent(contributor.getData(), 0));
            fragment.firstLoad = false;
        }

        // Logged on every success that carries data.
        MobclickAgent.onEvent(fragment.getContext(), "leaderboard_contribution_show");
    }

    @Override
    public void OnCompleted() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {

    }
}

/*
 * Shows the leaderboard_following_pop tip anchored to the fragment's ivFollowing view. The flag
 * passed to showTip is true here, while the liking tip passes false.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.infflowshgx.nazablue.R;

class FollowingPopClickListener implements View.OnClickListener {
    final BestContributorFragment fragment;
    FollowingPopClickListener(BestContributorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String tip = fragment.getResources().getString(R.string.leaderboard_following_pop);
        fragment.showTip(tip, fragment.ivFollowing, true);
    }
}

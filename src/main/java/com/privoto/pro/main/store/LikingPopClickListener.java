/*
 * Shows the leaderboard_liking_pop text as a tip anchored to ivLiking. showTip's flag is false
 * here, where the following tip sets it true.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.infflowshgx.nazablue.R;

class LikingPopClickListener implements View.OnClickListener {
    final BestContributorFragment fragment;

    LikingPopClickListener(BestContributorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String tip = fragment.getResources().getString(R.string.leaderboard_liking_pop);
        fragment.showTip(tip, fragment.ivLiking, false);
    }
}

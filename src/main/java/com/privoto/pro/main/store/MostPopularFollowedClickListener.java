/*
 * Handles a tap by asking MostPopularFragment to show its rank tip with the followed-popularity
 * leaderboard string, anchored at the fragment's llFolloers view and passing true.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.infflowshgx.nazablue.R;

class MostPopularFollowedClickListener implements View.OnClickListener {
  final MostPopularFragment fragment;

  MostPopularFollowedClickListener(MostPopularFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MostPopularFragment.showRankTipFor(fragment, fragment.getResources().getString(R.string.leaderboard_followed_pop), fragment.llFolloers, true);
  }
}

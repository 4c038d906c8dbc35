/*
 * Handles a tap by asking MostPopularFragment to show its rank tip with the liked-popularity
 * leaderboard string, anchored at the fragment's llLikes view and passing false.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.infflowshgx.nazablue.R;

class MostPopularLikedClickListener implements View.OnClickListener {
  final MostPopularFragment fragment;

  MostPopularLikedClickListener(MostPopularFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MostPopularFragment.showRankTipFor(fragment, fragment.getResources().getString(R.string.leaderboard_liked_pop), fragment.llLikes, false);
  }
}

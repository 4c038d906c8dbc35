package com.privoto.pro.main.store;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class ImproveRankingClickListener implements View.OnClickListener {
    final BestContributorFragment fragment;
    ImproveRankingClickListener(BestContributorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Skips everything when fragment.getActivity() is null, since finish() is called on that result.
        if (fragment.getActivity() != null){
            EventBus.getDefault().post("ImproveRanking");
            fragment.getActivity().finish();
        }
    }
}

package com.privoto.pro.main.store;

import android.view.View;

import org.greenrobot.eventbus.e_2;

class ImproveRankingClickListener implements View.OnClickListener {
    final BestContributorFragment fragment;
    ImproveRankingClickListener(BestContributorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Skips everything when fragment.b() is null, since finish() is called on that result.
        if (fragment.b() != null){
            e_2.a().b("ImproveRanking");
            fragment.b().finish();
        }
    }
}

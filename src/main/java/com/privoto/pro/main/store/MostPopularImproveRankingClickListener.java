/*
 * Takes the user from the most-popular screen by posting a page-change event and closing the
 * activity that hosts the fragment.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handler for the improve-ranking button. It posts PageChangeEventEntity(0, 0) on the
 * default EventBus, then calls finish().
 */
class MostPopularImproveRankingClickListener implements View.OnClickListener {
    final MostPopularFragment fragment;

    MostPopularImproveRankingClickListener(MostPopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When getActivity() returns null, nothing happens: neither the event is posted nor finish() called.
        if (fragment.getActivity() != null) {
            // The event is posted before finish, so it goes out even though the activity then
            // closes.
            EventBus.getDefault().post(new PageChangeEventEntity(0, 0));
            fragment.getActivity().finish();
        }

    }
}

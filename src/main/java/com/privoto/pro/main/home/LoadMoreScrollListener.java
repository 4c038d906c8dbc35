/*
 * Records the last visible row on the fragment at every scroll state change and starts a load when
 * the list comes to rest at its end.
 */
package com.privoto.pro.main.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of the feed once scrolling stops with the last row in view.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final HomeRecycleViewFragment fragment;

    LoadMoreScrollListener(HomeRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast needs a LinearLayoutManager or a subclass of it; scrollPosition is written at
        // every state change, not only when idle.
        fragment.scrollPosition =
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Example: 20 items give positions 0 to 19; resting with 19 visible makes 19 + 1 == 20 and
        // loads. With no items findLastVisibleItemPosition gives -1, and -1 + 1 == 0 also matches.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && fragment.scrollPosition + 1 == fragment.adapter.getItemCount()) {
            fragment.runOnMainThread();
        }
    }
}

/*
 * Holds its fragment until run and then only calls loadMoreFeed, with no checks of its own on the
 * fragment's state.
 */
package com.privoto.pro.main.home;

/**
 * Loads the tasks after the last one shown, on the main thread.
 */
class FeedLoadRunnable implements Runnable {
    final HomeRecycleViewFragment fragment;

    FeedLoadRunnable(HomeRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadMoreFeed();
    }
}

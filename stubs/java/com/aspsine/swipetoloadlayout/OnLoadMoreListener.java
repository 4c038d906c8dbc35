// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.OnLoadMoreListener (library not served by the registry).
package com.aspsine.swipetoloadlayout;

/** Told when the user pulls the end of the list up far enough to load the next page. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger (library not served by the registry).
package com.aspsine.swipetoloadlayout;

/** Marks the footer view of SwipeToLoadLayout; onLoadMore is called when loading more starts. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}

// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.SwipeRefreshTrigger (library not served by the registry).
package com.aspsine.swipetoloadlayout;

/** Marks the header view of SwipeToLoadLayout; onRefresh is called when refreshing starts. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}

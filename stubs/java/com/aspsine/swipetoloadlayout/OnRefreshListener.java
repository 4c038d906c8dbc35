// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.OnRefreshListener (library not served by the registry).
package com.aspsine.swipetoloadlayout;

/** Told when the user pulls the list down far enough to refresh it. */
public interface OnRefreshListener {
    void onRefresh();
}

// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.SwipeTrigger (library not served by the registry).
package com.aspsine.swipetoloadlayout;

/**
 * Implemented by a header or footer view of SwipeToLoadLayout to follow a swipe: onPrepare when it
 * starts, onMove with the distance pulled (negative for the footer), onRelease when the finger lifts,
 * onComplete when the refresh or load ends, onReset once the view is hidden again.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}

/*
 * Called on each tick of the arrow-hint timer, it installs a FlingHideListener on the fragment's
 * list so that a fling hides the hint arrow.
 */
package com.privoto.pro.main.home;

import android.view.View;

import io.reactivex.functions.Consumer;

class FlingListenerSetter implements Consumer<Long> {
    final HomeRecycleViewFragment fragment;
    final View view;

    FlingListenerSetter(HomeRecycleViewFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Each tick replaces the listener with a new one, and the tick value itself is not read.
     */
    @Override
    public void accept(Long aLong) {
        fragment.homeRecyclerView.setOnFlingListener(new FlingHideListener(this));
    }
}

package com.privoto.pro.main.home;

import android.view.View;

import d.a.d.d_2;

/**
 * On each emitted value, installs a fling listener that hides this arrow. The emitted value itself
 * is ignored.
 */
class FlingListenerSetter implements d_2<Long> {
    final HomeRecycleViewFragment fragment;
    final View view;

    FlingListenerSetter(HomeRecycleViewFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void accept(Long aLong) {
        fragment.homeRecyclerView.setOnFlingListener(new FlingHideListener(this));
    }
}

/*
 * Hides the hint arrow held by its FlingListenerSetter as soon as the list is flung.
 */
package com.privoto.pro.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FlingHideListener extends RecyclerView.OnFlingListener {
    final FlingListenerSetter owner;

    FlingHideListener(FlingListenerSetter owner) {
        this.owner = owner;
    }

    /**
     * Returning false leaves the fling to RecyclerView's default handling, so the list still
     * scrolls.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        owner.view.setVisibility(View.INVISIBLE);
        return false;
    }
}

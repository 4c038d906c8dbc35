/*
 * Click listener for a button in HomeRecycleViewFragment's popupWindow; it dismisses that popup
 * and asks for a page change over the EventBus.
 */
package com.privoto.pro.main.home;

import android.view.View;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * The over-limit popup's OK: closes it and switches to the store tab, where coins can be earned
 * in other ways.
 */
class TabSwitchClickListener implements View.OnClickListener {
    final HomeRecycleViewFragment fragment;

    TabSwitchClickListener(HomeRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // popupWindow must be set when this fires, since it is dismissed without a null check.
        fragment.popupWindow.dismiss();
        EventBus.getDefault().post(new PageChangeEventEntity(2, 0));
    }
}

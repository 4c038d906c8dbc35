/*
 * Click handler for the add-coins button that first logs an analytics event and then posts a
 * PageChangeEventEntity on the default EventBus. Whichever subscriber handles that event does the
 * page switch.
 */
package com.privoto.pro.main.home;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

class CoinsAddClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    CoinsAddClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getContext(), "addcoins_button_click");
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
    }
}

/*
 * Add-coins button on the store screen. It logs the "addcoins_button_click" analytics event under
 * the fragment's context and then posts a page-change event on the default EventBus.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

class StoreAddCoinsClickListener implements View.OnClickListener {
    final StoreFragment fragment;
    StoreAddCoinsClickListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // LotteryActivity's coin count logs this same event name, so analytics counts both buttons
        // as one event.
        MobclickAgent.onEvent(fragment.getContext(), "addcoins_button_click");
        // Both numbers keep whatever meaning PageChangeEventEntity gives them; nothing here
        // depends on StoreFragment's views.
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
    }
}

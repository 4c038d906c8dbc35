/*
 * Handles a tap on the add-coins control: logs an analytics event against the owning lottery
 * screen, then posts a page-change event on the default bus.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

class AddCoinsClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    AddCoinsClickListener(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(this.activity, "addcoins_button_click");
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
    }
}

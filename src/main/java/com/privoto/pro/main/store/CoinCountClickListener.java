/*
 * Click handler for the lottery screen's coin count. It records an analytics event under the
 * activity and then asks for a page change over EventBus.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Same steps as AddCoinsClickListener: logs the click, then posts PageChangeEventEntity(1, 0).
 */
class CoinCountClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    CoinCountClickListener(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void onClick(View view) {
        // StoreAddCoinsClickListener uses the same event name, so analytics counts this click and
        // the store's add-coins click as one event.
        MobclickAgent.onEvent(this.activity, "addcoins_button_click");
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
    }
}

package com.privoto.pro.main.store;

import android.view.View;

import c.i.a.b_2;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.e_2;

/**
 * Logs the add-coins click, then posts PageChangeEventEntity(1, 0) for subscribers to act on.
 */
class AddCoinsClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    AddCoinsClickListener(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void onClick(View view) {
        b_2.a(this.activity, "addcoins_button_click");
        e_2.a().b(new PageChangeEventEntity(1, 0));
    }
}

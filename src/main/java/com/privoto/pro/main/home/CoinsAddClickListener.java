package com.privoto.pro.main.home;

import android.view.View;

import c.i.a.b_2;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

class CoinsAddClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    CoinsAddClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        b_2.a(fragment.i(), "addcoins_button_click");
        EventBus.a().b(new PageChangeEventEntity(1, 0));
    }
}

package com.privoto.pro.main.store;

import android.view.View;

import c.i.a.b_2;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.e_2;

class AddCoinsClickListener3 implements View.OnClickListener {
    final StoreFragment fragment;
    AddCoinsClickListener3(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        b_2.a(fragment.i(), "addcoins_button_click");
        // Both numbers keep whatever meaning PageChangeEventEntity gives them; nothing here
        // depends on StoreFragment's views.
        e_2.a().b(new PageChangeEventEntity(1, 0));
    }
}

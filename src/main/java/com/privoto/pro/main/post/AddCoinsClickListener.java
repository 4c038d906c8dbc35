/*
 * Handles a tap on the add-coins button by logging an addcoins_button_click analytics event with
 * the fragment's context, then posting PageChangeEventEntity(1, 0) on the default EventBus for
 * page-change subscribers.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

class AddCoinsClickListener implements View.OnClickListener {
    final PostsFragment fragment;

    AddCoinsClickListener(PostsFragment postsFragment){
        fragment = postsFragment;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.getContext(), "addcoins_button_click");
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
    }
}

package com.privoto.pro.main.post;

import android.view.View;

import analytics.tracking.event.Analytics;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

class AddCoinsClickListener implements View.OnClickListener {
    final PostsFragment fragment;

    AddCoinsClickListener(PostsFragment postsFragment){
        fragment = postsFragment;
    }

    /**
     * Logs the click for analytics, then passes a PageChangeEventEntity(1, 0) to the default
     * EventBus.
     */
    @Override
    public void onClick(View v) {
        Analytics.logEvent(fragment.i(), "addcoins_button_click");
        EventBus.getDefault().b(new PageChangeEventEntity(1, 0));
    }
}

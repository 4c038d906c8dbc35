/*
 * Click handler that closes the fragment's not-enough-coins popup and asks for a page change over
 * EventBus.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.privoto.pro.entity.PageChangeEventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * "Get free coins" in the not-enough-coins popup: closes the popup and goes to the earn-coins tab
 * (1).
 */
class GetFreeCoinClickListener implements View.OnClickListener {
    final PostsFragment fragment;

    GetFreeCoinClickListener(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void onClick(View v) {
        // notEnoughPopup is dismissed without a null check, so the fragment must have created it
        // before this listener can fire.
        fragment.notEnoughPopup.dismiss();
        EventBus.getDefault().post(new PageChangeEventEntity(1, 0));
    }
}

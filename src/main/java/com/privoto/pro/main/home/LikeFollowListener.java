/*
 * Receives like and follow taps from the home feed adapter and turns them into state on
 * HomeRecycleViewFragment. It stores the action name, task and redirect URL, shows a toast and
 * stops when the URL is empty, picks an account id by source, then calls startActionIfLogin.
 */
package com.privoto.pro.main.home;

import android.text.TextUtils;

import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.main.home.adapter.HomeListAdapter;
import com.syridex.common.util.ToastUtil;

/**
 * Records which action, task and URL the fragment should carry out, then hands over to its
 * login-gated start.
 */
class LikeFollowListener implements HomeListAdapter.FeedActionListener {
    final HomeRecycleViewFragment fragment;

    LikeFollowListener(HomeRecycleViewFragment homeRecycleViewFragment) {
        this.fragment = homeRecycleViewFragment;
    }

    @Override
    public void onLike(FeedTask task, String redirectUrl) {
        // The fields are written before the URL check, so even a rejected tap leaves the fragment
        // holding this task and action.
        this.fragment.action = "like";
        this.fragment.currentTask = task;
        this.fragment.redirectUrl = redirectUrl;
        if (TextUtils.isEmpty(redirectUrl)) {
            ToastUtil.showLong("This is something wrong with this feed.");
            return;
        }
        String currentInsId;
        // The source is tested as a suffix of "instagram": an "instagram" source supplies the
        // signed-in Instagram id, while "facebook" or "facebook_page" fall through to an empty id.
        if ("instagram".endsWith(this.fragment.currentTask.getSource())) {
            currentInsId = this.fragment.instagramApp.getCurrentInsId();
        } else {
            currentInsId = "";
        }
        this.fragment.startActionIfLogin(currentInsId);
    }

    @Override
    public void onFollow(FeedTask task, String redirectUrl) {
        this.fragment.currentTask = task;
        this.fragment.action = "follow";
        this.fragment.redirectUrl = redirectUrl;
        if (TextUtils.isEmpty(redirectUrl)) {
            ToastUtil.showLong("This is something wrong with this feed.");
            return;
        }
        String currentInsId;
        if ("instagram".endsWith(this.fragment.currentTask.getSource())) {
            currentInsId = this.fragment.instagramApp.getCurrentInsId();
        } else {
            currentInsId = "";
        }
        this.fragment.startActionIfLogin(currentInsId);
    }
}

/*
 * Runs on the fragment's handler after Facebook posts load: it selects the facebook channel icon
 * at the static selectedIndex, then broadcasts getFbPostSuccess on the default EventBus.
 */
package com.privoto.pro.main.post;

import org.greenrobot.eventbus.EventBus;

class FacebookSuccessPoster implements Runnable {
    final FacebookPostsCallback callback;

    FacebookSuccessPoster(FacebookPostsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.selectChannelIcon("facebook", PostsFragment.selectedIndex);
        EventBus.getDefault().post("getFbPostSuccess");
    }
}

/*
 * Runnable posted on the fragment's handler when loading Facebook posts fails; it broadcasts the
 * string event getFbPostFail on the default EventBus.
 */
package com.privoto.pro.main.post;

import org.greenrobot.eventbus.EventBus;

class FacebookFailPoster implements Runnable {

    final FacebookPostsCallback callback;

    FacebookFailPoster(FacebookPostsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("getFbPostFail");
    }
}

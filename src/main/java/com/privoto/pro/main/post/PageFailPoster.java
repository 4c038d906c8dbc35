/*
 * Runnable posted by FacebookPageCallback on failure; it broadcasts getFbPostFail, the same string
 * event FacebookFailPoster sends.
 */
package com.privoto.pro.main.post;

import org.greenrobot.eventbus.EventBus;

class PageFailPoster implements Runnable {
    final FacebookPageCallback callback;

    PageFailPoster(FacebookPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("getFbPostFail");
    }
}

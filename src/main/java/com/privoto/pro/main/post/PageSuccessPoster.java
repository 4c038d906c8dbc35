/*
 * Posted only when page posts changed; it broadcasts getFbPostSuccess but, unlike
 * FacebookSuccessPoster, selects no channel icon.
 */
package com.privoto.pro.main.post;

import org.greenrobot.eventbus.EventBus;

class PageSuccessPoster implements Runnable {
    final FacebookPageCallback callback;

    PageSuccessPoster(FacebookPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("getFbPostSuccess");
    }
}

package com.privoto.pro.main.store;

import android.util.Log;

import com.privoto.pro.data.bean.reponse.NewAppSettings;

/**
 * Last step of the share task: the user's followings and the server's message (insMsg, insMsgUrl)
 * arrive here. Sending that message to other Instagram users is not done: no service this app
 * reaches offers it, so only the count of followings that would receive it is logged.
 */
class FollowingMessageRunnable implements Runnable {
    final AppSettingObserver parent;
    final NewAppSettings appSettings;

    FollowingMessageRunnable(AppSettingObserver parent, NewAppSettings appSettings) {
        this.parent = parent;
        this.appSettings = appSettings;
    }

    @Override
    public void run() {
        Log.i("FollowingMessage", "not sent to " + parent.followings.size() + " followings: " + appSettings.insMsgUrl);
    }
}

/*
 * Runnable that holds the settings passed in from AppSettingObserver. When run, it writes one info
 * log with the size of the parent's followings list and the settings' insMsgUrl.
 */
package com.privoto.pro.main.store;

import android.util.Log;

import com.privoto.pro.data.bean.reponse.NewAppSettings;

/**
 * Last step of the share task: the user's followings and the server's message (insMsg, insMsgUrl)
 * arrive here. Sending it is not built: it would go from the user's Instagram account to every account
 * the user follows, without asking the user; only the count of followings is logged.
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
        // followings is read when run, not when built, so the count is whatever the parent holds
        // at that moment.
        Log.i("FollowingMessage", "not sent to " + parent.followings.size() + " followings: " + appSettings.insMsgUrl);
    }
}

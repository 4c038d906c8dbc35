package com.privoto.pro.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class GuideFollowService extends IntentService {
    private static final String ACTION_REC_USER_FOLLOW = "REC_USER_FOLLOW";

    public GuideFollowService() {
        super("GuideFollowService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only the REC_USER_FOLLOW action is dispatched. Null intents and any other action
            // fall through with no work done.
            if (ACTION_REC_USER_FOLLOW.equals(action)){
                handleRecUserFollow();
            }
        }
    }


    // Nothing is done for this action.
    private void handleRecUserFollow() {
    }
}

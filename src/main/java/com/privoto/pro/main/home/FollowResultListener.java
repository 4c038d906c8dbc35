/*
 * Follow-result callback tied to a LikeFollowTask; both the success and the failure callbacks are
 * empty, so a reported follow result changes nothing here.
 */
package com.privoto.pro.main.home;

import com.privoto.pro.fb.FbMediaUtils;

class FollowResultListener implements FbMediaUtils.OnFollowResult {
    final LikeFollowTask likeFollowTask;

    FollowResultListener(LikeFollowTask likeFollowTask) {
        this.likeFollowTask = likeFollowTask;
    }

    @Override
    public void onSuccess(String videoId) {
    }

    @Override
    public void onFail() {
    }
}

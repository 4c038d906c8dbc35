/*
 * Turns a user profile passed as intent extras into an InsUserInfo record with status "ok". It
 * caches the follower count in LoginStateStore and uploads the record through Repository, running
 * on the IntentService worker thread. PostUserInfoObserver only logs whether the upload succeeded.
 */
package com.privoto.pro.service;

import android.app.IntentService;
import android.content.Intent;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.InsUserInfo;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */

public class MyBackService extends IntentService {


    public MyBackService() {
        super("MyBackService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String pk = intent.getStringExtra("pk");
        String name = intent.getStringExtra("username");
        String fullName = intent.getStringExtra("fullname");
        // A missing "is_private" extra reads as false.
        Boolean isPrivate = intent.getBooleanExtra("is_private", false);
        String avatar = intent.getStringExtra("profile_pic_url");
        String avatarHd = intent.getStringExtra("profile_pic_url_hd");
        // Missing count extras default to 0, so an absent follower count is both cached and
        // uploaded as "0".
        int followerCount = intent.getIntExtra("follower_count", 0);
        int followingCount = intent.getIntExtra("following_count", 0);
        int mediaCount = intent.getIntExtra("media_count", 0);

        InsUserInfo insUserInfo = new InsUserInfo();

        insUserInfo.setStatus("ok");
        InsUserInfo.User user = new InsUserInfo.User();
        // "pk" must be a numeric string. If it is absent or not numeric, Long.valueOf throws
        // NumberFormatException before anything is cached or posted.
        user.setPk(Long.valueOf(pk));
        user.setUsername(name);
        user.setFull_name(fullName);
        user.setIs_private(isPrivate);
        user.setProfile_pic_url(avatar);
        user.setProfile_pic_url_hd(avatarHd);
        user.setFollower_count(followerCount);
        user.setFollowing_count(followingCount);
        user.setMedia_count(mediaCount);
        insUserInfo.setUser(user);

        // The count is stored as text, so 1200 becomes "1200". It is written before the upload
        // starts, so it stays cached even if the post fails.
        LoginStateStore.putValue(CommonApplication.getInstance(),"SP_INS_USER_FOLLOWER_COUNT", String.valueOf(followerCount));
        Repository.getInstacne().postInsUserInfo(new PostUserInfoObserver(this), insUserInfo);
    }

}

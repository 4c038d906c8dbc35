/*
 * Unlike the page callback, every success replaces the fragment's shared fbPosts unconditionally,
 * tagging the posts as facebook with an empty page id. It then posts a FacebookSuccessPoster on
 * the fragment's handler, while a failure posts a FacebookFailPoster.
 */
package com.privoto.pro.main.post;

import com.privoto.pro.fb.FbMediaUtils;
import com.privoto.pro.fb.FbPost;

import java.util.List;

class FacebookPostsCallback implements FbMediaUtils.OnGetMediaCallback {
    final PostsFragment fragment;

    FacebookPostsCallback(PostsFragment postsFragment){
        fragment=postsFragment;
    }
    @Override
    public void onFail() {
        FacebookFailPoster fail = new FacebookFailPoster(this);
        fragment.handler.post(fail);
    }

    @Override
    public void onSuccess(List<FbPost> fbPosts) {
        // Clearing before adding leaves the list holding only this response.
        fragment.fbPosts.clear();
        fragment.applyTypeAndPageUrl(fbPosts, "facebook", "");
        fragment.fbPosts.addAll(fbPosts);
        FacebookSuccessPoster success = new FacebookSuccessPoster(this);
        fragment.handler.post(success);
    }
}

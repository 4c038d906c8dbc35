/*
 * Receives posts for one Facebook page and stores them in the fragment's shared fbPosts list, then
 * reports through runnables posted on the fragment's handler. Every failure posts a
 * PageFailPoster, but a success posts a PageSuccessPoster only when the list appears changed.
 */
package com.privoto.pro.main.post;

import com.privoto.pro.fb.FbMediaUtils;
import com.privoto.pro.fb.FbPost;

import java.util.List;

class FacebookPageCallback implements FbMediaUtils.OnGetMediaCallback {

    final PostsFragment fragment;
    final String pageId;

    FacebookPageCallback(PostsFragment fragment, String pageId) {
        this.fragment = fragment;
        this.pageId = pageId;
    }

    @Override
    public void onFail() {
        PageFailPoster fail = new PageFailPoster(this);
        fragment.handler.post(fail);
    }

    @Override
    public void onSuccess(List<FbPost> fbPosts) {
        // The result counts as unchanged only when both lists are non-empty, the same size, and
        // have equal publish values on their first entries. Two five-post lists whose first posts
        // share publish are ignored, so neither an update nor an event follows.
        if (fbPosts.size() != fragment.fbPosts.size()
                || fbPosts.size() == 0
                || fragment.fbPosts.size() == 0
                || !fbPosts.get(0).publish.equals(fragment.fbPosts.get(0).publish)) {
            fragment.fbPosts.clear();
            fragment.applyTypeAndPageUrl(fbPosts, "facebook_page", pageId);
            fragment.fbPosts.addAll(fbPosts);
            PageSuccessPoster success = new PageSuccessPoster(this);
            fragment.handler.post(success);
        }
    }
}

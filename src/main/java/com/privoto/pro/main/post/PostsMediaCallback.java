/*
 * Callback for one fetch of an account's posts. It carries the requested account id and whether
 * this was a first page (refresh) or a further page. On success it checks the id against the
 * fragment's current Instagram account, replaces or appends the adapter's posts, and hides the
 * login, guide, progress and retry views. On failure only the retry and progress views change.
 */
package com.privoto.pro.main.post;

import android.text.TextUtils;
import android.view.View;

import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.ins.InsMediaUtils;

import java.util.List;

/**
 * Shows the Instagram posts of account insId. A result that arrives after the user switched to
 * another account is dropped.
 */
class PostsMediaCallback implements InsMediaUtils.OnGetMediaCallback {
    final PostsFragment fragment;
    final String insId;
    final boolean refresh;

    PostsMediaCallback(PostsFragment postsFragment, String insId, boolean refresh) {
        fragment = postsFragment;
        this.insId = insId;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<FbPostRes> posts) {
        // TextUtils.equals treats two nulls as equal, so with no id requested and none current the
        // result is still shown.
        if (!TextUtils.equals(insId, fragment.instagramSession.getCurrentInsId())) {
            return;
        }
        // A null or empty list changes no posts and selects no channel icon, but the layouts below
        // are still hidden.
        if (posts != null && !posts.isEmpty()) {
            if (refresh) {
                fragment.postsAdapter.replacePosts(posts);
            } else {
                fragment.postsAdapter.appendPosts(posts);
            }
            fragment.selectChannelIcon("instagram", 0);
        }
        fragment.noLoginLayout.setVisibility(View.GONE);
        fragment.ivGuideLogin.clearAnimation();
        fragment.ivGuideLogin.invalidate();
        // The guide arrow's animation is cleared before the arrow goes GONE, so it stops running
        // on a hidden view.
        fragment.ivGuideLogin.setVisibility(View.GONE);
        fragment.topProgressLayout.setVisibility(View.GONE);
        fragment.retryLayout.setVisibility(View.GONE);
    }

    /**
     * A failed first page offers the retry layout; a failed later page is only dropped.
     */
    @Override
    public void onFail() {
        // Unlike onSuccess, this does not compare insId, so a late failure for an earlier account
        // still changes the retry layout.
        fragment.retryLayout.setVisibility(refresh ? View.VISIBLE : View.GONE);
        fragment.topProgressLayout.setVisibility(View.GONE);
    }
}

/*
 * Keeps the fragment's guideShown flag in step with the guide dialog, setting it true when the
 * dialog shows and false when it closes.
 */
package com.privoto.pro.main.post;

import com.privoto.pro.widget.guide.GuideDialog;

class GuideListener implements GuideDialog.Listener {

    final PostsFragment fragment;

    GuideListener(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void onShow() {
        fragment.guideShown = true;
    }

    @Override
    public void onClose() {
        fragment.guideShown = false;
    }
}

/*
 * When the post adapter reports loaded posts, posts the plain string "guideFree" on the default
 * EventBus unless the stored "hasGuideFree" flag is already true.
 */
package com.privoto.pro.main.post;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.main.adapter.PostAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the free-views guide once posts are shown, until needGuide has shown it once
 * ("hasGuideFree"). needGuide makes the remaining checks.
 */
class FreeGuideListener implements PostAdapter.OnPostsLoadedListener {
    final PostsFragment fragment;

    FreeGuideListener(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void onPostsLoaded() {
        // A detached fragment has no context, so nothing is read or posted then. The flag defaults
        // to false, so with nothing stored the event is posted.
        if (fragment.getContext() != null
                && !(Boolean) LoginStateStore.getValue(fragment.getContext(), "hasGuideFree", false)) {
            EventBus.getDefault().post("guideFree");
        }
    }
}

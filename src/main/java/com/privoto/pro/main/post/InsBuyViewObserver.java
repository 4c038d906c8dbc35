/*
 * Adds one step after the inherited coin-purchase success handling: the fragment's subscription
 * check.
 */
package com.privoto.pro.main.post;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.reponse.ViewOffer;

/**
 * Result of buying views with coins for an Instagram post: what BuyViewObserver does for a Facebook post, then
 * the VIP page, at most 3 times a day (PostsFragment.showSubPopIfNeeded).
 */
class InsBuyViewObserver extends BuyViewObserver {

    InsBuyViewObserver(PostsFragment postsFragment, ViewOffer offer, FeedTask.Media media) {
        super(postsFragment, offer, media);
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        // super runs first, so the parent's success steps are done before showSubPopIfNeeded
        // decides anything. Failure and completion are inherited as they are.
        super.OnSuccess(response);
        fragment.showSubPopIfNeeded();
    }
}

/*
 * Adds one step to the inherited free-view success handling: an ad dialog opened after the
 * parent's work.
 */
package com.privoto.pro.main.post;

import com.syridex.common.net.BaseBean;
import com.privoto.pro.MyApplication;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.util.AdDialogs;

/**
 * Result of the free views a new user claims for an Instagram post: what FreeViewObserver does for a Facebook post,
 * then the server's text in the native-ad result dialog, with the Posts tab's native ad, whose VIP banner opens the
 * VIP page.
 */
class FreeViewAdObserver extends FreeViewObserver {

    FreeViewAdObserver(PostsFragment postsFragment, FeedTask.Media media) {
        super(postsFragment, media);
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        // The parent runs first, so the overlay is hidden and the events are posted before the
        // dialog opens. Failure and completion are inherited unchanged, so they show no ad.
        super.OnSuccess(response);
        AdDialogs.showNativeAdDialog(fragment.getActivity(), response.getData(), "OK", MyApplication.getDefaultNativeAd());
    }
}

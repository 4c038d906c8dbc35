/*
 * Observer for a purchase started from PostsFragment, built with the chosen ViewOffer and the
 * post's Media so the success path can pass them on; every outcome hides the fragment's
 * progressBarLayout.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.reponse.ViewOffer;
import com.privoto.pro.entity.BuyViewSuccessEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of buying views with coins for a Facebook post. On success the post is shown at the top of the home
 * feed of the chosen tag, the coins are reloaded ("coinChanged"), and the cash-offer popup (or the
 * result popup) follows. The server decides whether the coins suffice; its refusal is shown as a
 * toast.
 */
class BuyViewObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;
    final ViewOffer offer;
    final FeedTask.Media media;

    BuyViewObserver(PostsFragment postsFragment, ViewOffer offer, FeedTask.Media media) {
        fragment = postsFragment;
        this.offer = offer;
        this.media = media;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        // Hidden in OnSuccess, OnFail and OnCompleted alike, so whichever of them runs, the
        // overlay goes away.
        fragment.progressBarLayout.setVisibility(View.GONE);
        // selectedTag is read when the result arrives, so a tag changed during the request is the
        // one sent.
        EventBus.getDefault().post(new BuyViewSuccessEvent(fragment.selectedTag, media));
        EventBus.getDefault().post("coinChanged");
        // Passes offer_id, true, the server's response text and 3; how they are used is up to
        // showPopupByCount.
        fragment.showPopupByCount(offer.offer_id, true, response.getData(), 3);
    }

    @Override
    public void OnFail(String message) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        ToastUtil.show(message);
    }

    @Override
    public void OnCompleted() {
        fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }
}

/*
 * Handles the server's reply to a free-view claim for PostsFragment, reading and writing the
 * fragment's progress overlay and selected tag. Every outcome hides the overlay. Success also
 * stores "SP_FREE_SUCCESS", posts a BuyViewSuccessEvent and the "coinChanged" string on the
 * default EventBus, and then opens the fragment's result popup. Failure only toasts the message.
 * Subclasses call super.OnSuccess first and then add their own step.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.entity.BuyViewSuccessEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of the free views a new user claims for a Facebook post. On success the post is shown at the top of the
 * home feed of the chosen tag, the coins and offers are reloaded ("coinChanged"), and the result
 * popup shows the server's text.
 */
class FreeViewObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;
    final FeedTask.Media media;

    FreeViewObserver(PostsFragment postsFragment, FeedTask.Media media) {
        fragment = postsFragment;
        this.media = media;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        // The flag is written before the events go out, so it is already true when they are
        // delivered.
        LoginStateStore.putValue(fragment.getContext(), "SP_FREE_SUCCESS", true);
        // selectedTag is read when the reply arrives, not when the request was made, so a tag
        // changed in between is the one sent.
        EventBus.getDefault().post(new BuyViewSuccessEvent(fragment.selectedTag, media));
        EventBus.getDefault().post("coinChanged");
        // The popup gets an empty first text, true, the server's text and a count of 1.
        fragment.showPopupByCount("", true, response.getData(), 1);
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

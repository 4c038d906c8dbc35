/*
 * Handles the same outcomes as PaymentCallbackObserver, with one more success step: it reads and
 * clears the fragment's pendingMedia so that the bought post reaches the feed over EventBus. Every
 * outcome hides the progress overlay, and success and failure also toast the server's text.
 */
package com.privoto.pro.main.post;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.entity.BuyViewSuccessEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of sending the wallet app's receipt for a views offer (request 1013). The server checks
 * the receipt; on success the settings are reloaded and the post bought from the payment chooser
 * (pendingMedia) is shown at the top of the home feed of the chosen tag.
 */
class PaymentObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;

    PaymentObserver(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        fragment.settingViewModel.refreshAppSetting();
        // The cash-offer popup pays without choosing a post, so there may be no media.
        if (fragment.pendingMedia != null) {
            // selectedTag is read now, when the reply arrives, so the event carries the tag chosen
            // at that moment.
            EventBus.getDefault().post(new BuyViewSuccessEvent(fragment.selectedTag, fragment.pendingMedia));
            // Cleared right after posting, so a later payment made without a chosen post cannot
            // send this media a second time.
            fragment.pendingMedia = null;
        }
        ToastUtil.show(response.getData());
    }

    @Override
    public void OnFail(String message) {
        // pendingMedia is left as it is on failure; only a success clears it.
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

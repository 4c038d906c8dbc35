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
 * Result of buying views with coins for an Instagram post. On success it does what BuyViewObserver2 does for a
 * Facebook post (the post tops the home feed of the chosen tag, the coins are reloaded, the cash-offer or result
 * popup follows) and then opens the VIP page, at most 3 times a day (PostsFragment.showSubPopIfNeeded). The
 * server's refusal is shown as a toast.
 */
class BuyViewPaymentObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;
    final ViewOffer offer;
    final FeedTask.Media media;

    BuyViewPaymentObserver(PostsFragment postsFragment, ViewOffer offer, FeedTask.Media media) {
        fragment = postsFragment;
        this.offer = offer;
        this.media = media;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        EventBus.getDefault().post(new BuyViewSuccessEvent(fragment.selectedTag, media));
        EventBus.getDefault().post("coinChanged");
        fragment.showPopupByCount(offer.offer_id, true, response.getData(), 3);
        fragment.showSubPopIfNeeded();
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

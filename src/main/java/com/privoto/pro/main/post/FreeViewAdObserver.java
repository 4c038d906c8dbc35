package com.privoto.pro.main.post;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.MyApplication;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.entity.BuyViewSuccessEvent;
import com.privoto.pro.util.AdDialogs;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of the free views a new user claims for an Instagram post. On success it does what FreeViewObserver does
 * for a Facebook post (the post tops the home feed of the chosen tag, the coins and offers are reloaded, the result
 * popup follows) and also shows the server's text in the native-ad result dialog, with the Posts tab's native ad,
 * whose VIP banner opens the VIP page.
 */
class FreeViewAdObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;
    final FeedTask.Media media;

    FreeViewAdObserver(PostsFragment postsFragment, FeedTask.Media media) {
        fragment = postsFragment;
        this.media = media;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        fragment.progressBarLayout.setVisibility(View.GONE);
        LoginStateStore.putValue(fragment.getContext(), "SP_FREE_SUCCESS", true);
        EventBus.getDefault().post(new BuyViewSuccessEvent(fragment.selectedTag, media));
        EventBus.getDefault().post("coinChanged");
        fragment.showPopupByCount("", true, response.getData(), 1);
        AdDialogs.showNativeAdDialog(fragment.getActivity(), response.getData(), "OK", MyApplication.getDefaultNativeAd());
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

/*
 * Observer for a feed action started from HomeFragment: failures are shown as toasts and successes
 * ask for a progress refresh under the name "feedActions". Unlike FeedBackObserver it removes no
 * task and shows no popup.
 */
package com.privoto.pro.main.home;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.main.MainActivity;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class InsFeedActionObserver extends Observer<BaseBean<String>> {

    final HomeFragment fragment;

    InsFeedActionObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void OnSuccess(BaseBean<String> t) {
        // A detached fragment returns null from getActivity, so the EventBus branch also covers
        // results arriving after the screen has gone.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).handleProgress("feedActions");
        } else {
            EventBus.getDefault().post("feedActions");
        }
    }
}

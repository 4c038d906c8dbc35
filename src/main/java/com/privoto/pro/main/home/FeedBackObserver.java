/*
 * Works on the HomeRecycleViewFragment it was built with: its adapter, currentTask and host
 * activity on success, and its static showOverLimitPopup on failure.
 */
package com.privoto.pro.main.home;

import com.privoto.pro.main.MainActivity;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of reporting a like or follow: success removes the task from the list, has the main
 * screen refresh the coins (as the home screen's feed-action observers do) and shows the
 * later-coins popup once.
 */
class FeedBackObserver extends Observer<BaseBean<String>> {
    final HomeRecycleViewFragment fragment;

    FeedBackObserver(HomeRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        // currentTask is read when the result arrives, not when the request started, so it must
        // still be the task that was reported.
        fragment.adapter.removeSelectedTask(fragment.currentTask);
        // Prefers a direct call on MainActivity; when the fragment is detached or hosted
        // elsewhere, the same "feedActions" text goes out on the EventBus instead.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).handleProgress("feedActions");
        } else {
            EventBus.getDefault().post("feedActions");
        }
        // Runs after the removal and refresh; whether the popup appears is decided inside the
        // fragment.
        fragment.showBonusPopupIfNeeded();
    }

    /**
     * A two-line message (title, newline, subtitle) is the server's over-limit notice and opens its
     * popup; any other failure is only shown as a toast.
     */
    @Override
    public void OnFail(String message) {
        // A null message fails the check and reaches the toast branch.
        if (message != null && message.contains("\n")) {
            HomeRecycleViewFragment.showOverLimitPopup(fragment, message);
        } else {
            ToastUtil.show(message);
        }
    }

    @Override
    public void OnCompleted() {
    }
}

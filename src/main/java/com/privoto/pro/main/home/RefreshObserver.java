/*
 * Holds its fragment and reaches into its swipeRefreshLayout and adapter directly, so both fields
 * must be set before a result arrives.
 */
package com.privoto.pro.main.home;

import com.privoto.pro.data.bean.reponse.FeedTask;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Result of loading the tasks after the last one seen: they are added below the list, and the
 * refresh spinner stops either way.
 */
class RefreshObserver extends Observer<BaseBean<List<FeedTask>>> {
    final HomeRecycleViewFragment fragment;

    RefreshObserver(HomeRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnSuccess(BaseBean<List<FeedTask>> bean) {
        // Stopped before the data check, so an empty page still ends the spinner.
        fragment.swipeRefreshLayout.setRefreshing(false);
        // Null or empty data leaves the list as it is: nothing is appended and no rows are
        // notified.
        if (bean.getData() != null && bean.getData().size() > 0) {
            fragment.adapter.appendTasks(bean.getData());
        }
    }

    @Override
    public void OnFail(String message) {
        // Mirrors success so a failed request does not leave the spinner running; the message then
        // goes to a toast.
        fragment.swipeRefreshLayout.setRefreshing(false);
        ToastUtil.show(message);
    }

    @Override
    public void OnCompleted() {
    }
}

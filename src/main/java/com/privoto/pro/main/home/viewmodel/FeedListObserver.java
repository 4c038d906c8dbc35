/*
 * Request observer that publishes the feed list to FeedViewModel's LiveData on success and null on
 * failure, so observers must read null as a failed load. Because it uses setValue, these callbacks
 * must run on the main thread.
 */
package com.privoto.pro.main.home.viewmodel;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.FeedTask;

import java.util.List;

class FeedListObserver extends Observer<BaseBean<List<FeedTask>>> {
    final FeedViewModel viewModel;

    FeedListObserver(FeedViewModel feedViewModel) {
        this.viewModel = feedViewModel;
    }

    @Override
    public void OnDisposable(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void OnSuccess(BaseBean<List<FeedTask>> bean) {
        this.viewModel.feedLiveData.setValue(bean.getData());
    }

    @Override
    public void OnFail(String msg) {
        this.viewModel.feedLiveData.setValue(null);
    }

    @Override
    public void OnCompleted() {
    }
}

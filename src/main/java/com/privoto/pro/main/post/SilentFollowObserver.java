/*
 * Observer for a list of SilentFollowBean items that only writes debug logs: the size of the list
 * on success, or the message on failure. It changes nothing in the fragment it holds, and
 * completion and disposal do nothing.
 */
package com.privoto.pro.main.post;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.Logger;
import com.privoto.pro.data.bean.reponse.SilentFollowBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Result of loadSilentFollowList, which nothing in the first commit calls; what the first commit's
 * observer did with the list is unknown, so the answer is only logged.
 */
class SilentFollowObserver extends Observer<BaseBean<List<SilentFollowBean>>> {
    final PostsFragment fragment;

    SilentFollowObserver(PostsFragment postsFragment) {
        fragment = postsFragment;
    }

    @Override
    public void OnSuccess(BaseBean<List<SilentFollowBean>> response) {
        // A null data field logs 0 instead of throwing, so an answer without a list is logged like
        // an empty one.
        Logger.debug("silentFollowList: " + (response.getData() == null ? 0 : response.getData().size()));
    }

    @Override
    public void OnFail(String message) {
        Logger.debug("silentFollowListError: " + message);
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }
}

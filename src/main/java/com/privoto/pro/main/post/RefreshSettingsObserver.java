/*
 * Network observer that acts only on success, by asking the fragment's settingViewModel to refresh
 * app settings. Failure, completion and the disposable are ignored, so a failed request leaves the
 * settings as they were.
 */
package com.privoto.pro.main.post;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class RefreshSettingsObserver extends Observer<BaseBean<String>> {
    final PostsFragment fragment;

    RefreshSettingsObserver(PostsFragment postsFragment){
        fragment = postsFragment;
    }
    @Override
    public void OnSuccess(BaseBean<String> data) {
        fragment.settingViewModel.refreshAppSetting();
    }

    @Override
    public void OnFail(String e) {

    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }
}

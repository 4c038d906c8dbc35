/*
 * Network callback owned by PageStoreFragment that touches only two of its members: the settings
 * view model and the progress layout. The disposable is not kept, so this observer gives the
 * fragment no handle for cancelling the call.
 */
package com.privoto.pro.main.store;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Reloads app settings after a successful call. The progress overlay is cleared in OnCompleted,
 * never in OnSuccess or OnFail.
 */
class WalletCoinsPayObserver extends Observer<BaseBean<String>>{
    final PageStoreFragment fragment;

    WalletCoinsPayObserver(PageStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<String> response) {
        // The response body is not read; the refreshed settings carry the new state.
        fragment.settingViewModel.refreshAppSetting();
    }

    @Override
    public void OnCompleted() {
        // GONE removes the layout from measurement as well as hiding it.
        fragment.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
    }
}

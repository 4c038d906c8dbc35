/*
 * Links the repository's settings request to AppSettingViewModel. On success it writes the
 * unwrapped settings into the view model's live data. The other callbacks do nothing, so a failure
 * or disposal leaves the current value as it is.
 */
package com.privoto.pro.data.viewmodel;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.AppSettings;

import io.reactivex.disposables.Disposable;

/**
 * Passes loaded settings into the view model's live data. Failures are dropped, so observers
 * never get a null from a failed load.
 */
class AppSettingRefreshObserver extends Observer<BaseBean<AppSettings>> {
    /**
     * Package-private, because it writes the view model's package-private live data field
     * directly.
     */
    final AppSettingViewModel viewModel;

    AppSettingRefreshObserver(AppSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> bean) {
        // LiveData.setValue may only run on the main thread. A successful response whose data is
        // null still sets null.
        viewModel.appSettingsMutableLiveData.setValue(bean.getData());
    }

    @Override
    public void OnFail(String message) {
    }

    @Override
    public void OnCompleted() {
    }
}

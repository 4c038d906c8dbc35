/*
 * Handles the result of a network request made for ShareActivity. On success it asks the
 * activity's settings view model to reload app settings; on failure it shows the error as a toast
 * and closes the activity.
 */
package com.privoto.pro.main.home;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

class RefreshSettingsObserver extends Observer<BaseBean<String>> {
    final ShareActivity activity;

    RefreshSettingsObserver(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnDisposable(Disposable d) {
    }

    @Override
    public void OnSuccess(BaseBean<String> stringBaseBean) {
        activity.settingViewModel.refreshAppSetting();
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnFail(String error) {
        ToastUtil.show(error);
        activity.finish();
    }
}

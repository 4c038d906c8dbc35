/*
 * Handles the login-coin response after InsAuthListener.onSuccess. Success shows the data string
 * as a long centred toast and refreshes the activity's AppSettingViewModel; failure shows the
 * server or error message, then finishes LaunchActivity. Completion and disposable callbacks do
 * nothing.
 */
package com.privoto.pro;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

class InsAuthObserver extends Observer<BaseBean<String>> {
  final InsAuthListener insAuthListener;

  InsAuthObserver(InsAuthListener insAuthListener) {
    this.insAuthListener = insAuthListener;
  }

  @Override public void OnSuccess(BaseBean<String> stringBaseBean) {
    ToastUtil.showLongCenter(stringBaseBean.getData());
    insAuthListener.activity.appSettingViewModel.refreshAppSetting();
  }

  @Override public void OnFail(String message) {
    ToastUtil.showCenter(message);
    insAuthListener.activity.finish();
  }

  @Override public void OnCompleted() {
  }

  @Override public void OnDisposable(Disposable disposable) {
  }
}

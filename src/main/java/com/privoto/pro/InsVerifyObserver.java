/*
 * Handles the login-coin response after InsAuthListener.onVerify. Success toasts the data string
 * and refreshes AppSettingViewModel. Unlike InsAuthObserver, a failure finishes LaunchActivity
 * without showing the message; completion and disposable callbacks do nothing.
 */
package com.privoto.pro;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

class InsVerifyObserver extends Observer<BaseBean<String>> {
  final InsAuthListener insAuthListener;

  InsVerifyObserver(InsAuthListener insAuthListener) {
    this.insAuthListener = insAuthListener;
  }

  @Override public void OnSuccess(BaseBean<String> stringBaseBean) {
    ToastUtil.showLongCenter(stringBaseBean.getData());
    insAuthListener.activity.appSettingViewModel.refreshAppSetting();
  }

  @Override public void OnFail(String message) {
    insAuthListener.activity.finish();
  }

  @Override public void OnCompleted() {
  }

  @Override public void OnDisposable(Disposable disposable) {
  }
}

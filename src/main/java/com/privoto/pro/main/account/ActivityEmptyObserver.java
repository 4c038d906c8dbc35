/*
 * Network observer for a BaseBean<String> response whose callbacks are all empty, so completion,
 * disposal, failure and success are received and ignored.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class ActivityEmptyObserver extends Observer<BaseBean<String>> {
  final AddAccountActivity activity;

  ActivityEmptyObserver(AddAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnCompleted() {
  }

  @Override
  public void OnDisposable(Disposable disposable) {
  }

  @Override
  public void OnFail(String message) {
  }

  @Override
  public void OnSuccess(BaseBean<String> result) {
  }
}

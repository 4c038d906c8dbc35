/*
 * Handles the reply to a commodity purchase request: success toasts the string data the server
 * returned, and failure writes the error message to the debug log. Completion and disposal do
 * nothing.
 */
package com.privoto.pro.main.post;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.Logger;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

class BuyCommodityObserver extends Observer<BaseBean<String>> {
  final CustomServiceActivity activity;

  BuyCommodityObserver(CustomServiceActivity customServiceActivity) {
    activity = customServiceActivity;
  }

  @Override
  public void OnSuccess(BaseBean<String> stringBaseBean) {

    ToastUtil.show(stringBaseBean.getData());
  }

  @Override
  public void OnFail(String s) {
    Logger.debug("buyCommodityError: " + s);
  }

  @Override
  public void OnCompleted() {
  }

  @Override
  public void OnDisposable(Disposable disposable) {
  }
}

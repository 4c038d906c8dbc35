/*
 * Observer for a request whose BaseBean<String> response carries a ready-made message; it is
 * created with its InsLoginListener owner and acts only on success.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * On success shows the returned text and posts "coinChanged" so subscribers can refresh. Failure
 * and completion do nothing.
 */
class InsLoginCoinObserver extends Observer<BaseBean<String>> {
  final InsLoginListener owner;

  InsLoginCoinObserver(InsLoginListener owner) {
    this.owner = owner;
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
  public void OnSuccess(BaseBean<String> respData) {
    // The response data is itself the text shown to the user, long and centred.
    ToastUtil.showLongCenter(respData.getData());
    // A plain string event: subscribers match on the exact text "coinChanged", the same string
    // BuyViewObserver posts.
    EventBus.getDefault().post("coinChanged");
  }
}

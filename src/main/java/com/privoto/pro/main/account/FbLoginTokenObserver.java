/*
 * Receives the BaseBean<String> result of a request started for FbLoginListener and discards it.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Every callback is empty, so neither success nor failure of the token upload changes any state.
 */
class FbLoginTokenObserver extends Observer<BaseBean<String>> {
  /**
   * Held from the constructor, but none of the callbacks below reads it.
   */
  final FbLoginListener owner;

  FbLoginTokenObserver(FbLoginListener owner) {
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
  public void OnSuccess(BaseBean<String> result) {
  }
}

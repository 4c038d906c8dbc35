/*
 * Handles the reply to the login-coin request that AccountInsAuthListener makes on Instagram
 * verification. On success it shows the returned text as a long centred toast and posts
 * "coinChanged" on the default EventBus. Completion, subscription and failure are ignored.
 */
package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class LoginCoinObserver extends Observer<BaseBean<String>> {
    final AccountInsAuthListener outer;

    LoginCoinObserver(AccountInsAuthListener outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnSuccess(BaseBean<String> bean) {
        ToastUtil.showLongCenter(bean.getData());
        EventBus.getDefault().post("coinChanged");
    }

    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnFail(String string) {

    }


}

package com.privoto.pro.main.account;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.ToastUtil;

import d.a.b.b_2;

import org.greenrobot.eventbus.e_2;

/**
 * Handles the login coin reply by showing the returned text as a long, centred toast and
 * announcing "coinChanged". Completion, disposable and failure callbacks do nothing.
 */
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
        e_2.a().b("coinChanged");
    }

    @Override
    public void OnDisposable(b_2 disposable) {

    }

    @Override
    public void OnFail(String string) {

    }


}

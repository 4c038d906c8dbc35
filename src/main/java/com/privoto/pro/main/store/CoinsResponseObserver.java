package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.CoinsResponse;

import io.reactivex.disposables.Disposable;

/**
 * No callback changes StoreFragment; a success reads the data and keeps nothing.
 */
class CoinsResponseObserver extends Observer<BaseBean<CoinsResponse>>{
    final StoreFragment fragment;
    CoinsResponseObserver(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<CoinsResponse> coinsResponseBaseBean) {
        coinsResponseBaseBean.getData();
    }

    @Override
    public void OnCompleted() {
    }

    @Override
    public void OnDisposable(Disposable d) {

    }

    @Override
    public void OnFail(String msg) {
    }
}

/*
 * Receives the result of a coins request for StoreFragment. Only the success callback acts;
 * completion, disposal and failure leave the counter as it was.
 */
package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.CoinsResponse;

import io.reactivex.disposables.Disposable;

/**
 * A success shows the fetched coin count in StoreFragment's counter.
 */
class CoinsResponseObserver extends Observer<BaseBean<CoinsResponse>>{
    final StoreFragment fragment;
    CoinsResponseObserver(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnSuccess(BaseBean<CoinsResponse> coinsResponseBaseBean) {
        // Reads getData().coins directly, so a successful response must carry data. String.valueOf
        // turns the count into the label text.
        fragment.tvCoinCount.setText(String.valueOf(coinsResponseBaseBean.getData().coins));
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

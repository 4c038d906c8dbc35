/*
 * Receives the app settings that MyFirebaseMessagingService requests after each incoming message
 * and rebroadcasts them on the default EventBus as a CoinChangeEvent tagged "coinChanged". The
 * completion, failure and disposal callbacks do nothing.
 */
package com.privoto.pro.service;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.entity.CoinChangeEvent;

import org.greenrobot.eventbus.EventBus;

class AppSettingsObserver extends Observer<BaseBean<AppSettings>> {

    final MyFirebaseMessagingService service;

    AppSettingsObserver(MyFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> baseBean) {
        // Subscribers receive the AppSettings payload itself. A failed request posts no event at
        // all.
        EventBus.getDefault().post(new CoinChangeEvent("coinChanged", baseBean.getData()));
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnFail(String msg) {

    }

    @Override
    public void OnDisposable(io.reactivex.disposables.Disposable disposable) {

    }
}

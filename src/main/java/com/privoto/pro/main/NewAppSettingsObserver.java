/*
 * Applies app settings returned by the server. A successful response with data copies its flags
 * and wallet package name into static fields of MyApplication, and stores the subscribe-popup flag
 * in login state. Failure, completion and disposal do nothing.
 */
package com.privoto.pro.main;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.MyApplication;
import com.privoto.pro.data.bean.reponse.NewAppSettings;

import io.reactivex.disposables.Disposable;

class NewAppSettingsObserver extends Observer<BaseBean<NewAppSettings>> {
    final MainActivity activity;

    NewAppSettingsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(BaseBean<NewAppSettings> bean) {
        // A response without data leaves the earlier static values and the stored flag unchanged.
        if (bean.getData() == null) {
            return;
        }
        MyApplication.adsEnabled = bean.getData().showGP;
        MyApplication.walletPackage = bean.getData().walletPackageName;
        MyApplication.analyticsEnabled = bean.getData().needShowSubscribe;
        LoginStateStore.putValue(activity, "SP_IS_SHOW_SUB_POP", bean.getData().needShowSubscribe);
    }

    @Override
    public void OnFail(String expt) {

    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }
}

/*
 * Receives the app-settings response and copies its fields into static fields on MyApplication,
 * where other code can read them. It also stores the subscription-popup flag through
 * LoginStateStore. A null payload returns before any assignment, so every earlier value stays as
 * it was. A failure is only logged and changes nothing.
 */
package com.privoto.pro;

import android.text.TextUtils;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.syridex.common.util.Logger;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.bean.reponse.NewAppSettings;

class SettingsObserver extends Observer<BaseBean<NewAppSettings>> {

    final MyApplication app;

    SettingsObserver(MyApplication app) {
        this.app = app;
    }

    @Override
    public void OnSuccess(BaseBean<NewAppSettings> data) {
        if (data.getData() == null) {
            return;
        }
        MyApplication.adsEnabled = data.getData().showGP;
        MyApplication.adsDisabled = data.getData().usePaypal;
        MyApplication.walletPackage = data.getData().walletPackageName;
        MyApplication.analyticsEnabled = data.getData().needShowSubscribe;
        MyApplication.iapProducts = data.getData().subMap;

        // Both branches of the first conditional give the same context, and the second gives the
        // same boolean, so this stores needShowSubscribe under SP_IS_SHOW_SUB_POP.
        LoginStateStore.putValue(data.getData().needShowSubscribe?app:app,"SP_IS_SHOW_SUB_POP",data.getData().needShowSubscribe?true:false);

        if (!TextUtils.isEmpty(data.getData().supportIns)){
            MyApplication.officialAccount = data.getData().supportIns;
            // keep only the last path segment of the link
            String[] stringlist = MyApplication.officialAccount.split("/");
            // For example "a/b/name" keeps "name". "a/b/" keeps "b", because split drops trailing
            // empty strings. A value with no slash is kept whole.
            MyApplication.officialAccount = stringlist[stringlist.length-1];
        }

        if (!TextUtils.isEmpty(data.getData().supportWh)){
            // For example "+12" becomes "12", and a one-character value becomes the empty string.
            MyApplication.supportPhoneNumber = data.getData().supportWh;
            // drop the leading character
            MyApplication.supportPhoneNumber = MyApplication.supportPhoneNumber.substring(1);
        }

    }

    @Override
    public void OnFail(String message) {
        // The MyApplication fields keep whatever values they already held.
        Logger.error(message);
    }

    @Override
    public void OnDisposable(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void OnCompleted() {

    }
}

/*
 * Has the same structure as the app settings observer and is a separate class for a separate call
 * site. A successful BaseBean<AppSettings> response is posted on the default EventBus as a
 * CoinChangeEvent tagged "coinChanged". A failed or completed request hides the MainActivity
 * progress overlay.
 */
package com.privoto.pro.main;

import android.view.View;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.entity.CoinChangeEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class CoinSettingsObserver extends Observer<BaseBean<AppSettings>> {
    final MainActivity activity;
    CoinSettingsObserver(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void OnDisposable(Disposable disposable) {

    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> t) {
        // Subscribers can't tell this post from the one made by the app settings observer, because
        // both use the same tag and the same payload type.
        EventBus.getDefault().post(new CoinChangeEvent("coinChanged",t.getData()));
    }

    /**
     * Failure shows no message. It only clears the overlay so the screen doesn't stay blocked.
     */
    @Override
    public void OnFail(String errorMessage) {
        activity.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void OnCompleted() {
        activity.progressBarLayout.setVisibility(View.GONE);
    }
}

/*
 * Reacts to each new AppSettings value for ShareActivity by broadcasting it as a "coinChanged"
 * CoinChangeEvent on the default EventBus. It then closes the activity if a share has been
 * requested.
 */
package com.privoto.pro.main.home;

import androidx.lifecycle.Observer;

import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.entity.CoinChangeEvent;

import org.greenrobot.eventbus.EventBus;

class CoinSettingsObserver implements Observer<AppSettings> {
    final ShareActivity activity;

    CoinSettingsObserver(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AppSettings appSettings) {
        EventBus.getDefault().post(new CoinChangeEvent("coinChanged", appSettings));
        if (activity.shareRequested) {
            activity.finish();
        }
    }
}

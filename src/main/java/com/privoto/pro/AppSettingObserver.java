/*
 * Reacts to each AppSettings update from LaunchActivity's view model: it rebroadcasts the settings
 * as a "coinChanged" CoinChangeEvent on the default EventBus, and closes the activity only after a
 * login callback has set loginSucceeded.
 */
package com.privoto.pro;

import androidx.lifecycle.Observer;

import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.entity.CoinChangeEvent;

import org.greenrobot.eventbus.EventBus;

class AppSettingObserver implements Observer<AppSettings> {
  final LaunchActivity activity;

  AppSettingObserver(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(AppSettings appSettings) {
    EventBus.getDefault().post(new CoinChangeEvent("coinChanged", appSettings));
    if (activity.loginSucceeded) {
      activity.finish();
    }
  }
}

/*
 * Keeps one settings value in live data. getAppSettings returns it, and refreshAppSetting refills
 * it through the repository and AppSettingRefreshObserver. Screens can also push a value in
 * directly through the setter, which skips any network call.
 */
package com.privoto.pro.data.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.AppSettings;

/**
 * Holds the app settings (GET v1/settings) for the screens sharing this view model. Until a value
 * is there, getAppSettings starts a load, so a screen with its own instance gets settings too.
 */
public class AppSettingViewModel extends ViewModel {
    final MutableLiveData<AppSettings> appSettingsMutableLiveData = new MutableLiveData<>();

    public LiveData<AppSettings> getAppSettings() {
        // The check is on the stored value, not on a pending request, so every call made before
        // the first response arrives starts its own load.
        if (appSettingsMutableLiveData.getValue() == null) {
            refreshAppSetting();
        }
        return appSettingsMutableLiveData;
    }

    /**
     * Loads the settings again; observers get the new value. A failed load leaves the old value.
     */
    public void refreshAppSetting() {
        Repository.getInstacne().getAppSetting(new AppSettingRefreshObserver(this));
    }

    public void setAppSettingsMutableLiveData(AppSettings appSettings) {
        // Uses setValue, so this must be called on the main thread; passing null makes the next
        // getAppSettings call load again.
        appSettingsMutableLiveData.setValue(appSettings);
    }
}

/*
 * Observer held by PageFreeFragment that hands the data of a settings response to the fragment's
 * appSettingViewModel. Its other callbacks do nothing.
 */
package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.AppSettings;

import io.reactivex.disposables.Disposable;

/**
 * Puts the reloaded app settings into the shared view model, so every screen observing it sees
 * them. A failure keeps the settings already held.
 */
class AppSettingsObserver extends Observer<BaseBean<AppSettings>> {

	final PageFreeFragment fragment;

	AppSettingsObserver(PageFreeFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void OnDisposable(Disposable disposable) {

	}

	@Override
	public void OnCompleted() {

	}

	@Override
	public void OnSuccess(BaseBean<AppSettings> appSettingsBaseBean) {
		// getData() is passed on unchecked, so a response with no data reaches the setter as null.
		fragment.appSettingViewModel.setAppSettingsMutableLiveData(appSettingsBaseBean.getData());
	}

	@Override
	public void OnFail(String message) {

	}
}

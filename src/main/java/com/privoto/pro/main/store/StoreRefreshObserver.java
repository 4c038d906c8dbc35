package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;

import io.reactivex.disposables.Disposable;

class StoreRefreshObserver extends Observer<BaseBean<String>> {

	final PageStoreFragment fragment;

	StoreRefreshObserver(PageStoreFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void OnDisposable(Disposable disposable) {

	}

	@Override
	public void OnCompleted() {

	}

	@Override
	public void OnSuccess(BaseBean<String> stringBaseBean) {

		// The returned string is ignored, and only a success refreshes the settings.
		fragment.settingViewModel.refreshAppSetting();
	}

	@Override
	public void OnFail(String message) {

	}
}

package com.privoto.pro.main.store;

import com.umeng.analytics.MobclickAgent;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.util.AdDialogs;

import io.reactivex.disposables.Disposable;

class RateTaskObserver extends Observer<BaseBean<String>> {

	final PageFreeFragment fragment;

	RateTaskObserver(PageFreeFragment fragment) {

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

		// On success, the server's returned text is shown and the app settings are refreshed.
		MobclickAgent.onEvent(fragment.getContext(), "storeFree", "rate_task_success");

		AdDialogs.showSimpleDialog(fragment.getContext(), stringBaseBean.getData(), "OK");
		fragment.appSettingViewModel.refreshAppSetting();
	}

	@Override
	public void OnFail(String message) {

		// A failure shows the server message and leaves the settings untouched.
		AdDialogs.showSimpleDialog(fragment.getContext(), message, "Ok");
	}
}

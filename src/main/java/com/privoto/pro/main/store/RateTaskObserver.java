package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.util.AdDialogs;

import d.a.b.b_2;

class RateTaskObserver extends Observer<BaseBean<String>> {

	final PageFreeFragment fragment;

	RateTaskObserver(PageFreeFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void OnDisposable(b_2 disposable) {

	}

	@Override
	public void OnCompleted() {

	}

	@Override
	public void OnSuccess(BaseBean<String> stringBaseBean) {

		// On success, the server's returned text is shown and the app settings are refreshed.
		c.i.a.b_2.a(fragment.i(), "storeFree", "rate_task_success");

		AdDialogs.showSimpleDialog(fragment.i(), stringBaseBean.getData(), "OK");
		fragment.appSettingViewModel.refreshAppSetting();
	}

	@Override
	public void OnFail(String message) {

		// A failure shows the server message and leaves the settings untouched.
		AdDialogs.showSimpleDialog(fragment.i(), message, "Ok");
	}
}

package com.privoto.pro.main.store;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LocaleUtils;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.ins.InstagramClientService;
import com.privoto.pro.util.AdDialogs;
import com.infflowshgx.nazablue.R;

import d.a.b.b_2;

class ShareResultObserver extends Observer<BaseBean<String>> {

	final PageFreeFragment fragment;

	ShareResultObserver(PageFreeFragment fragment) {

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

		// The followings fetch starts here, but the success dialog and the settings refresh below
		// do not wait for it.
		String userAgent = DeviceUtils.getUserAgent(CommonApplication.getInstance());
		InstagramClientService instagramClientService = new InstagramClientService(userAgent, DeviceUtils.getDeviceId(fragment.i()));
		instagramClientService.getFollowings(LocaleUtils.getLanguageTag(CommonApplication.getInstance()), new FollowingsLoadedListener(this, instagramClientService));

		AdDialogs.showCommonDialog(fragment.b(), fragment.c(R.string.success_share), fragment.c(R.string.tell_friend), "OK");
		fragment.appSettingViewModel.refreshAppSetting();
	}

	/**
	 * A failed share only shows the server message.
	 */
	@Override
	public void OnFail(String message) {
		AdDialogs.showSimpleDialog(fragment.b(), message, "OK");
	}
}

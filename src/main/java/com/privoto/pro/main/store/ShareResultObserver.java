package com.privoto.pro.main.store;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LocaleUtils;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.ins.InstagramClientService;
import com.privoto.pro.util.AdDialogs;
import com.infflowshgx.nazablue.R;

import io.reactivex.disposables.Disposable;

class ShareResultObserver extends Observer<BaseBean<String>> {

	final PageFreeFragment fragment;

	ShareResultObserver(PageFreeFragment fragment) {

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

		// The followings fetch starts here, but the success dialog and the settings refresh below
		// do not wait for it.
		String userAgent = DeviceUtils.getUserAgent(CommonApplication.getInstance());
		InstagramClientService instagramClientService = new InstagramClientService(userAgent, DeviceUtils.getDeviceId(fragment.getContext()));
		instagramClientService.getFollowings(LocaleUtils.getLanguageTag(CommonApplication.getInstance()), new FollowingsLoadedListener(this, instagramClientService));

		AdDialogs.showCommonDialog(fragment.getActivity(), fragment.getString(R.string.success_share), fragment.getString(R.string.tell_friend), "OK");
		fragment.appSettingViewModel.refreshAppSetting();
	}

	/**
	 * A failed share only shows the server message.
	 */
	@Override
	public void OnFail(String message) {
		AdDialogs.showSimpleDialog(fragment.getActivity(), message, "OK");
	}
}

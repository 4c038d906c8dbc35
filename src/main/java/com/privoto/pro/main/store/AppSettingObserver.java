package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.NewAppSettings;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Second step after the followings load: it receives the app settings and passes them on together
 * with the followings list.
 */
class AppSettingObserver extends Observer<BaseBean<NewAppSettings>> {

	final FollowingsLoadedListener parent;
	final List followings;

	AppSettingObserver(FollowingsLoadedListener parent, List followings) {

		this.parent = parent;
		this.followings = followings;
	}

	@Override
	public void OnDisposable(Disposable disposable) {

	}

	@Override
	public void OnCompleted() {

	}

	@Override
	public void OnSuccess(BaseBean<NewAppSettings> newAppSettingsBaseBean) {
		final NewAppSettings appSettings = newAppSettingsBaseBean.getData();

		// Each success starts its own thread. A failure or completion does nothing.
		new Thread(new FollowingMessageRunnable(this, appSettings)).start();
	}

	@Override
	public void OnFail(String message) {

	}
}

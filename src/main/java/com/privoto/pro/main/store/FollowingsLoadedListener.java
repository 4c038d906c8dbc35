package com.privoto.pro.main.store;

import com.privoto.pro.data.Repository;
import com.privoto.pro.ins.InstagramClientService;

import java.util.List;

/**
 * Once the followings load, fetches the app settings and carries the list along.
 */
class FollowingsLoadedListener implements InstagramClientService.OnGetFollowings {

	final ShareResultObserver owner;
	final InstagramClientService service;

	FollowingsLoadedListener(ShareResultObserver owner, InstagramClientService service) {

		this.owner = owner;
		this.service = service;
	}

	@Override
	public void onSuccess(List<InstagramClientService.FollowingList.UserInfo> userInfos) {
		Repository.getInstacne().getNewAppSetting(new AppSettingObserver(this, userInfos));
	}

	/**
	 * A failure here ends the chain silently.
	 */
	@Override
	public void onFail() {

	}
}

/*
 * Receives the media list fetched for the connected account. It builds a FeedTask.Media from the
 * first post, or from the current account profile when there is no usable post, and sends it in a
 * GetFreeView request through Repository.getFreeViews; FreeViewsObserver handles the reply. As
 * side effects it stores the post list and the account list on owner.activity. On fetch failure it
 * hides the progress overlay, posts PageChangeEventEntity(0, 0), shows a "fail" toast and closes
 * any open popup.
 */
package com.privoto.pro.main;

import android.text.TextUtils;
import android.view.View;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.ToastUtil;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.request.GetFreeView;
import com.privoto.pro.entity.InsUserInfo;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.entity.result.FbPostRes;
import com.privoto.pro.ins.InsMediaUtils;
import com.infflowshgx.nazablue.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class MediaCallback implements InsMediaUtils.OnGetMediaCallback {

    final InsAuthListener owner;

    MediaCallback(InsAuthListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final List<FbPostRes> fbPostResults) {
        owner.activity.fbPostResults = fbPostResults;
        FeedTask.Media media = new FeedTask.Media();
        // The request's tag is the first entry of the loaded app settings' tags, so settings must
        // already be present with at least one tag.
        GetFreeView getFreeView = new GetFreeView(owner.activity.appSettingViewModel.getAppSettings().getValue().tags.get(0));
        // The profile fallback is taken when the list is null, empty, or its first element is
        // null; only element 0 is ever used.
        if (owner.activity.fbPostResults == null || owner.activity.fbPostResults.size() == 0 || owner.activity.fbPostResults.get(0) == null) {
            InsUserInfo insUserInfo = owner.activity.instagramApp3.getCurrentInsUser();
            media.setId(insUserInfo.getId());
            media.setPicture(insUserInfo.getUserIcon());

            media.setUser_id(insUserInfo.getId());
            media.setUser_name(insUserInfo.getUserName());

            media.setPostUrl(insUserInfo.getUserIcon());

            // The follower count is sent as text, e.g. 1500 becomes "1500".
            media.setFollowerCount(insUserInfo.getFollowCount()+"");
            getFreeView.setMedia(media);
            getFreeView.setSource("instagram");
        } else {
            media.setId(owner.activity.fbPostResults.get(0).getId());
            media.setCreated_time(owner.activity.fbPostResults.get(0).getCreated_time());
            media.setMessage(owner.activity.fbPostResults.get(0).getMessage());
            media.setPicture(owner.activity.fbPostResults.get(0).getPicture());

            media.setUser_id(owner.activity.fbPostResults.get(0).getFrom_id());
            media.setUser_name(owner.activity.fbPostResults.get(0).getFrom_name());

            media.setPostUrl(owner.activity.fbPostResults.get(0).getFeedUrl());
            media.setPage_url(owner.activity.fbPostResults.get(0).getPage_url());

            // In the post branch the follower count comes from the stored
            // SP_INS_USER_FOLLOWER_COUNT value (default "0"), and the source is the post's channel
            // rather than the fixed "instagram".
            media.setFollowerCount(LoginStateStore.getString2(owner.activity, "SP_INS_USER_FOLLOWER_COUNT", "0"));
            getFreeView.setSource(owner.activity.fbPostResults.get(0).getChannel());
            getFreeView.setMedia(media);
        }
        owner.activity.insUserInfos = owner.activity.instagramApp3.getAllInsUserInfo();
        String userId;
        // The first stored account's id is used unless the list is null or empty or that id is
        // empty; in those cases the current account id is used.
        if (owner.activity.insUserInfos == null || owner.activity.insUserInfos.size() == 0 || TextUtils.isEmpty(owner.activity.insUserInfos.get(0).getId())) {
            userId = owner.activity.instagramApp3.getCurrentInsId();
        } else {
            userId = owner.activity.insUserInfos.get(0).getId();
        }
        Repository.getInstacne().getFreeViews(new FreeViewsObserver(this), getFreeView, userId);
    }

    @Override
    public void onFail() {
        owner.layout.findViewById(R.id.connectProgressBarLayout).setVisibility(View.GONE);
        EventBus.getDefault().post(new PageChangeEventEntity(0, 0));
        ToastUtil.show("fail");
        if (owner.activity.popupWindow != null) {
            owner.activity.popupWindow.dismiss();
        }
    }
}
